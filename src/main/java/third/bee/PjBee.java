/*
 * Models a honeycomb cell as the surface of a box MAX[0] by MAX[1] by MAX[2]. For a queen and
 * another bee on that surface, it shows their shortest distance and a geodesic from the queen
 * toward the bee. init() builds the triangulated box and coordinate frame, then load()s pairs of
 * positions. Pair selection and edits in the two vector panels feed m_queen and m_otherbee through
 * projectPosition(), calculateDistance() and showStraightest(), which share m_dir and m_dist.
 * actionPerformed() exports the distance of every loaded pair as text.
 */
package third.bee;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jv.geom.PgElementSet;
import jv.geom.PgPointSet;
import jv.geom.PgPolygon;
import jv.geom.PgPolygonSet;
import jv.loader.PgExport_Dialog;
import jv.number.PdVector_IP;
import jv.number.PuInteger;
import jv.object.PsConfig;
import jv.object.PsDebug;
import jv.project.PjProject;
import jv.project.PvPickEvent;
import jv.vecmath.PdBary;
import jv.vecmath.PdBaryDir;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

import jvx.geom.PgPolygonOnElementSet;
import jvx.geom.PwBary;

/**
 * This class is a Java Viewer project for calculating the distance of two bees living in a honeycomb.
 * 
 * This project is meant to be used with the Java Viewer framework.
 */

public class PjBee  extends PjProject implements ActionListener{
	
	/////////////////////////////////////////////////bDate////
	// Fields
	/////////////////////////////////////////////////eDate////

    protected String DEFAULT_DATAFILE = PsConfig.getCodeBase()+"third/bee/beedata.bee";

    protected String m_filename;

    protected PgElementSet      m_geom;     // Mesh for Honeycomb
    protected PgPointSet        m_positions;// positions of bees
    protected PgPolygon         m_straightest;
    protected PgPolygonSet      m_coords;
    protected PgPolygonOnElementSet m_poly; // one geodesic

    /**
     * Live positions, bound to m_pQueen and m_pOtherbee by setVector(); vertices 0 and 1 of
     * m_positions show them in red and blue.
     */
    protected PdVector          m_queen;    // rot
    protected PdVector          m_otherbee; // blau
    protected PdVector_IP       m_pQueen;
    protected PdVector_IP       m_pOtherbee;

    /**
     * Box extents per axis; projectPosition() keeps positions inside [0, MAX[i]] and on the face
     * z=0 or z=MAX[2].
     */
    protected double[]          MAX;        // maximale coords
    /**
     * Set by calculateDistance() to the unfolded direction from queen to bee and read with m_dist
     * by showStraightest(), so showDistance() must run first.
     */
    protected PdVector          m_dir;      // Vector vom queen zum bien
    protected double            m_dist;

    protected int               m_numData = 0;
    /**
     * Parallel arrays of length m_numData filled by load(); pair n on the m_actData control is
     * index n-1.
     */
    protected PdVector[]        m_queendata;
    protected PdVector[]        m_beedata;
    protected PiVector          m_iddata;
    protected char[]            m_colordata;

    protected PuInteger         m_actData;

	/**
	 * Updates queen and bee position point sets
	 */
    public void updatePositions() {
        m_positions.setVertex(0,m_queen);
        m_positions.setVertex(1,m_otherbee);
        m_positions.update(null);
    }

	/**
	 * Show the shortest distance between the queen and the other bee.
	 */
    public void showDistance() {
        m_dist = calculateDistance(m_queen,m_otherbee,m_dir);
    }

    /////////////////////////////////////////////////bDate////
	// Constructor(s)
	/////////////////////////////////////////////////eDate////

	public PjBee()
	{
		//--------------------------------------------initiate project
		super("PjBee");

		//--------------------------------------------geometry init
		m_geom			= new PgElementSet(3);
		m_geom.setName("Honeycomb");
		m_geom.setGlobalEdgeColor(new Color(180,115,0));
		// Geodesic walker bound to the honeycomb mesh; showStraightest() copies its path into
		// m_straightest.
		m_poly          = new PgPolygonOnElementSet(m_geom);

		m_straightest	= new PgPolygon(3);
		m_straightest.setName("Shortest Path");
		m_coords		= new PgPolygonSet(3);
		m_coords.setName("Coordinate Frame");
		m_positions	    = new PgPointSet(3);
		m_positions.setName("Positions of Bees");

        // MAX is set before init() runs, because init() builds the mesh and the start positions
        // from it.
        MAX				= new double[3];
        MAX[0]          = 50;
        MAX[1]          = 80;
        MAX[2]          = 5;
        m_queen			= new PdVector(3);
        m_otherbee		= new PdVector(3);

		m_pQueen		= new PdVector_IP();
		m_pQueen.setTitle("Queen (red)");
        m_pQueen.setParent(this);
        m_pQueen.setVector(m_queen);

		m_pOtherbee = new PdVector_IP();
        m_pOtherbee.setTitle("Other Bee (blue)");
        m_pOtherbee.setParent(this);
        m_pOtherbee.setVector(m_otherbee);

        m_actData   =new PuInteger("Data Pair Num.",this);

        m_dir       = new PdVector(3);
		//--------------------------------------------init project
		if(getClass()==PjBee.class)
			init();
	}

    /**
     * Select a Data pair for display
     */
    public void selectActData() {
        // The control is 1-based, so pair n is array index n-1.
        int i = m_actData.getValue();
        m_queen.copy(m_queendata[i-1]);
        m_otherbee.copy(m_beedata[i-1]);
        // Positions are projected onto the box before the panels, markers, distance and geodesic
        // are refreshed, in that order.
        projectPosition(m_otherbee);
        projectPosition(m_queen);
        m_pOtherbee.update(m_otherbee);
        m_pQueen.update(m_queen);
        updatePositions();
        showDistance();
        showStraightest();
    }

	/**
	 * Calculates the shortest distance between the queen and the other bee.
	 */
    public double calculateDistance(PdVector xq, PdVector xb, PdVector dir) {
        double EPS = 0.0000000001;
        int i;

        // xq liegt (oder) im Quadrat xb in einer Ebene

        for (i=0;i<3;i++) {
            // Both points lie on the same face when they are both near 0 or both near MAX[i] in
            // one coordinate; the straight-line distance is then the surface distance.
            if ((Math.abs(xq.getEntry(i)) < EPS) && (Math.abs(xb.getEntry(i)) < EPS)
                ||
                (Math.abs(MAX[i]-xq.getEntry(i)) < EPS) && (Math.abs(MAX[i]-xb.getEntry(i)) < EPS)) {
                double d = PdVector.dist(xq,xb);
                if (dir != null) { dir.copy(xb); dir.sub(xq); }
                return d;
            }
        }


        // Uebergang zwischen den 2 Ebenen

        i = 0; int j = 1; int k = 2;
        // With projected input the points now lie on the opposite faces z=0 and z=MAX[2]. Each
        // candidate unfolds one side wall into the plane: 0 crosses y=0, 1 crosses x=MAX[0], 2
        // crosses y=MAX[1] and 3 crosses x=0. The wall height MAX[2] adds to the in-plane leg.
        double nxqi = xq.getEntry(i);
        double nxbi = xb.getEntry(i);
        double nxqj = xq.getEntry(j);
        double nxbj = xb.getEntry(j);

        PdVector[] candidates = new PdVector[4];

        candidates[0] = new PdVector((nxbi - nxqi), -(nxqj + MAX[k] + nxbj));
        candidates[1] = new PdVector(2*MAX[i] - nxqi -  nxbi + MAX[k], nxbj - nxqj);
        candidates[2] = new PdVector((nxbi - nxqi), 2*MAX[j] - nxqj - nxbj + MAX[k]);
        candidates[3] = new PdVector(-(nxqi + nxbi + MAX[k]), nxbj - nxqj);


        PdVector v = null;
        // suche nach dem kuerzesten Uebergang
        int n = 0;
        int min = -1;
        double dmin = 0;
        // With the start positions queen (25,40,5) and bee (25,40,0), the candidate lengths are
        // 85, 55, 85 and 55. The strict comparison keeps the first 55, so the result is 55 and dir
        // becomes (55,0,0).
        do {
            double di = candidates[n].length();
            if (min == -1 || dmin > di) {
                min = n; dmin = di;
                v = candidates[n];
            }
            n++;
        } while(n < 4);

        // dir gets the winning unfolded vector in its x and y entries and 0 in z.
        if (dir != null) {
            dir.setEntry(i, v.getEntry(0));
            dir.setEntry(j, v.getEntry(1));
            dir.setEntry(k, 0);
        }

        return dmin;
    }

	/**
	 * Computes the straightest geodesic from the queen along the direction to the other bee.
	 */
    public void showStraightest() {
        double EPS = 1e-10;
        //find the mesh point nearest to the queen
        PvPickEvent p2 = m_geom.intersectionWithLine(m_queen,
                                                     new PdVector(0,0,1));


        // Barycentric coordinates and triangle index of the upward hit; the downward cast below
        // covers a queen on the other face.
        PdBary b = p2.getBary();
        int ind  = p2.getElementInd();

        p2 = m_geom.intersectionWithLine(m_queen,
                                         new PdVector(0,0,-1));


        PdBary b2 = p2.getBary();
        int ind2 = p2.getElementInd();

        PiVector pol = m_geom.getElement(ind);
        // Rebuilds the hit point from its barycentric coordinates and the triangle's three
        // vertices, to measure how far it is from the queen.
        PdVector pis     = new PdVector(3);
        PdBary.getVertex(pis, b,
                         m_geom.getVertex(pol.getEntry(0)),
                         m_geom.getVertex(pol.getEntry(1)),
                         m_geom.getVertex(pol.getEntry(2)));

        pis.sub(m_queen);
        double d = pis.length();

        pol = m_geom.getElement(ind2);
        PdVector pis2     = new PdVector(3);
        PdBary.getVertex(pis2, b2,
                         m_geom.getVertex(pol.getEntry(0)),
                         m_geom.getVertex(pol.getEntry(1)),
                         m_geom.getVertex(pol.getEntry(2)));
        pis2.sub(m_queen);
        double d2 = pis2.length();

        // Keeps whichever hit lies nearer to the queen.
        if (d2 < d) {
            ind = ind2;
            b.copy(b2);
        }


        PdBaryDir bdir = new PdBaryDir();
        // m_dir is projected onto the chosen triangle and normalised. A near-zero result, for
        // example when queen and bee coincide so m_dir is zero, leaves the previous path
        // unchanged.
        PwBary.projectOntoElement(m_geom, ind, m_dir, bdir);
        double dx = PwBary.norm(m_geom, ind, bdir, false);
        if (dx < EPS)
            return;
        bdir.multScalar(1/dx);
        // Walks a straightest path of length m_dist from the hit point in that direction, then
        // copies its polygon into m_straightest.
        m_poly.exp(ind, b, bdir, m_dist);
        m_poly.getPolygon(m_straightest);
        m_straightest.update(null);
    }

	/**
	 * Receives update events from queen and bee subpanels.
	 * Projects vertices onto the mesh correctly
	 */
	public boolean update(Object event)
	{
		// Events from the info panel are consumed without recomputing.
		if(event==m_infoPanel)
			return true;

		// An edited position is projected back onto the box, and its panel is refreshed only if
		// projection moved it. Passing this to super.update() signals that the project itself
		// changed.
		if (event == m_pQueen) {
            if (projectPosition(m_queen))
                m_pQueen.update(m_queen);
            updatePositions();
            showDistance();
            showStraightest();
			return super.update(this);
		}else if (event == m_pOtherbee) {
            if (projectPosition(m_otherbee))
                m_pOtherbee.update(m_otherbee);
			updatePositions();
            showDistance();
            showStraightest();
			return super.update(this);
        } else if (event == m_actData) {
            selectActData();
			return super.update(this);
		}
		return super.update(event);
	}
    /**
	 * ActionListener method, opens a dialog to save the distances of all data pairs.
	 */
	public void actionPerformed(ActionEvent event)
    {
        if(event==null)
		    return;
		if(event.getSource()==null)
			return;

	    PgExport_Dialog f=new PgExport_Dialog(PsConfig.getFrame(),"Save data ...",true);
        StringBuffer buf = new StringBuffer();
        PdVector     xq  = new PdVector(3);
        PdVector     xo  = new PdVector(3);
        // One line per pair: colour character, id and distance, separated by tabs. Each pair is
        // projected on copies, as selectActData() does, so the saved distance is the one shown.
        for (int i = 0; i < m_numData; i++) {
            buf.append(m_colordata[i]);
            buf.append("\t");
            buf.append(m_iddata.getEntry(i));
            buf.append("\t");
            xq.copy(m_queendata[i]); projectPosition(xq);
            xo.copy(m_beedata[i]); projectPosition(xo);
            buf.append(calculateDistance(xq, xo, null));
            buf.append("\n");
        }
        // trim() drops the final newline; the suggested file is beedata with extension dist.
        f.setText(buf.toString().trim());
        f.setFilename("beedata");
        f.setSize(400,500);
        f.setFilenameExtension("dist");
		f.setVisible(true);
    }

    /**
     * Loads a bee file.
     */
	public void load(String filename)
	{
        // load the bee data
		PgBeeLoader reader= new PgBeeLoader();
		PgPointSet  beeSet  = new PgPointSet(3);
		PgPointSet  pp  = reader.read(beeSet, filename);


		// A failed read leaves the previously loaded pairs and positions untouched.
		if(pp==null)
        {
			PsDebug.warning("PjBee.load(): failed to read bee data from file = "+filename);
			return;
		}

        // tranponieren
        m_numData = pp.getNumVertices()/3;
        // Unpacks the layout written by PgBeeLoader.read(): vertex 3i holds the colour character
        // code and the id, 3i+1 the queen and 3i+2 the bee.
        m_queendata = new PdVector[m_numData];
        m_beedata   = new PdVector[m_numData];
        m_iddata    = new PiVector(m_numData);
        m_colordata = new char[m_numData];

        for (int i=0; i< m_numData; i++) {
            m_colordata[i] = (char)pp.getVertex(3*i).getEntry(0);
            m_iddata.setEntry(i, (int)pp.getVertex(3*i).getEntry(1));
            m_queendata[i] = pp.getVertex(3*i+1);
            m_beedata[i]   = pp.getVertex(3*i+2);
        }

 		// The pair control gets bounds 1..m_numData and default pair 1, which selectActData() then
 		// shows.
 		m_actData.setDefBounds(1,m_numData,1,5);
        m_actData.setDefValue(1);
        m_actData.init();

        selectActData();
		m_filename=filename;
		// The info panel labels follow the new pair after Load and Reset.
		update(this);
	}

	/**
	 * Starts the project creates the GUI by the sub panels
	 */
	public void start()
	{
		//--------------------------------------------set panels
		addGeometry(m_positions);
        addGeometry(m_coords);
        addGeometry(m_straightest);
		addGeometry(m_geom);
		selectGeometry(m_geom);
		super.start();
	}

	/**
	 * Projects the bee specified in vertex onto the honeycomb
	 */
    public boolean projectPosition(PdVector vertex)
    {
        int i;

        // p reports whether the position had to be moved; callers refresh a panel only then.
        boolean p = false;

        // Projektion in Wuerfel
        for (i = 0; i < 3; i++) {
            // Clamps each coordinate into [0, MAX[i]]; for example (60,-3,2) becomes (50,0,2).
            if (vertex.getEntry(i) > MAX[i]) {
                vertex.setEntry(i, MAX[i]); p = true;
            } else if (vertex.getEntry(i) < 0) {
                vertex.setEntry(i, 0); p = true;
            }
        }

        // Projektion auf die Grenzen des Wuerfels
        p = p || (vertex.getEntry(2) != 0 && vertex.getEntry(2) != MAX[2]);
        // p is also set when z was not already 0 or MAX[2]. z snaps to the nearer of floor and
        // lid, with exactly MAX[2]/2 going to the lid, so (50,0,2) becomes (50,0,0) since 2 < 2.5.
        if (vertex.getEntry(2) < MAX[2]/2)  // auf den Boden
            vertex.setEntry(2, 0);
        else
            vertex.setEntry(2, MAX[2]); // auf den Deckel

        // suche die Koordinate, welche am naechsten an den Grenzen des Wuerfels ist
        i = 0;
        // Finds the smallest gap from any coordinate to 0 (min 0 to 2) or to MAX (min 3 to 5), so
        // min encodes both the axis and the bound.
        int min = -1;
        double dmin = 0;
        do {
            if (min == -1 || dmin > Math.abs(vertex.getEntry(i))) {
                min = i; dmin = Math.abs(vertex.getEntry(i));
			}
        } while(++i < 3);
        i = 3;
        do {
            if (min == -1 || dmin > Math.abs(MAX[i-3] - vertex.getEntry(i-3))) {
                min = i; dmin = Math.abs(MAX[i-3] - vertex.getEntry(i-3));
			}
        } while(++i < 6);

        // A positive gap is closed by setting that coordinate to its bound.
        if (dmin > 0) {
            p = true;
            if (min > 2) vertex.setEntry(min-3,MAX[min-3]);
            else vertex.setEntry(min,0);
        }

        return p;
    }

	/**
	 * Creates honeycomb (one cell) geometry (PgElementSet), the coordinate frame
	 * and loads the default data file.
	 */
	public void init() {
		// Needs MAX and the geometry objects, which the constructor creates before calling it.
		super.init();

		// Eight box corners: vertices 0 to 3 lie on y=0 and 4 to 7 on y=MAX[1].
		m_geom.setNumVertices(8);

        m_geom.setVertex(0,new PdVector(0,0,0));
        m_geom.setVertex(1,new PdVector(MAX[0],0,0));
        m_geom.setVertex(2,new PdVector(MAX[0],0,MAX[2]));
        m_geom.setVertex(3,new PdVector(0,0,MAX[2]));
        m_geom.setVertex(4,new PdVector(0,MAX[1],0));
        m_geom.setVertex(5,new PdVector(MAX[0],MAX[1],0));
        m_geom.setVertex(6,new PdVector(MAX[0],MAX[1],MAX[2]));
        m_geom.setVertex(7,new PdVector(0,MAX[1],MAX[2]));

        // Two triangles per face: 0-1 on y=0, 2-3 on z=MAX[2], 4-5 on y=MAX[1], 6-7 on z=0, 8-9 on
        // x=MAX[0] and 10-11 on x=0.
        m_geom.setNumElements(12);

        /* 1 Element == 1 Dreieck
         */
        m_geom.setElement(0, new PiVector(0,1,2));
        m_geom.setElement(1, new PiVector(0,2,3));
        m_geom.setElement(2, new PiVector(3,2,6));
        m_geom.setElement(3, new PiVector(3,6,7));
        m_geom.setElement(4, new PiVector(7,6,5));
        m_geom.setElement(5, new PiVector(7,5,4));
        m_geom.setElement(6, new PiVector(4,5,1));
        m_geom.setElement(7, new PiVector(4,1,0));
        m_geom.setElement(8, new PiVector(1,5,6));
        m_geom.setElement(9, new PiVector(1,6,2));
        m_geom.setElement(10,new PiVector(4,0,3));
        m_geom.setElement(11,new PiVector(4,3,7));
        // Called after all elements are set, so neighbours and normals match the final triangles.
        m_geom.makeNeighbour();
        m_geom.makeElementNormals();
        m_geom.showElements(false);

		m_coords.setNumVertices(4);

        // Axis arrows are one sixth of the summed extents: (50+80+5)/6 = 22.5.
        double w = (MAX[0]+MAX[1]+MAX[2])/6;
        m_coords.setVertex(0, new PdVector( 0, 0, 0));
        m_coords.setVertex(1, new PdVector( w, 0, 0));
        m_coords.setVertex(2, new PdVector( 0, w, 0));
        m_coords.setVertex(3, new PdVector( 0, 0, w));
        m_coords.setNumPolygons(3);
        m_coords.setDimOfPolygons(2);
		m_coords.setPolygon(0, new PiVector(0,1));
		m_coords.setPolygon(1, new PiVector(0,2));
		m_coords.setPolygon(2, new PiVector(0,3));
		m_coords.setGlobalPolygonSize(4.0);
        m_coords.showIndices(true);
        m_coords.showVectorArrow(true);

        m_straightest.showVertices(false);
        m_straightest.setGlobalPolygonColor(Color.red);
        m_straightest.setGlobalPolygonSize(2.0);

		m_positions.setNumVertices(2);
		m_positions.setGlobalVertexSize(5);
		Color[]                 colors=new Color[2];
        colors[0] = Color.red;
        colors[1] = Color.blue;
        m_positions.setVertexColors(colors);
        m_positions.showVertexColors(true);

        // Start positions are the centres of the top and bottom faces, already on the surface;
        // their distance is 55.
        m_queen.set(MAX[0]/2,MAX[1]/2,MAX[2]);
        m_otherbee.set(MAX[0]/2,MAX[1]/2,0);

        m_pQueen.update(m_queen);
        m_pOtherbee.update(m_otherbee);

        // The pair control starts at 0 with an empty range until load() sets its bounds.
        m_actData.setDefValue(0);
        m_actData.setDefBounds(0,0,0,0);
        m_actData.init();

        updatePositions();
        showDistance();
        showStraightest();

        // Loading last replaces the start positions with pair 1 when the default file can be read.
        load(DEFAULT_DATAFILE);
	}

}/////////////////////////// end of class PjBee ////////////////////
