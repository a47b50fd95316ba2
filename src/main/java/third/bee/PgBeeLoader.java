/*
 * Reads a text file of records into a point set. Each record is a colour word, a numeric id and
 * six numbers giving a queen position and a bee position. parseBee() tokenizes the stream into
 * four parallel collections and counts three vertices per complete record. read() opens the file,
 * runs parseBee(), closes the stream and then packs every record into three consecutive vertices
 * of the caller's point set. Text after '#' on a line is ignored.
 */
package third.bee;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.util.Vector;

import jv.geom.PgPointSet;
import jv.object.PsDebug;
import jv.object.PsObject;
import jv.object.PsUtil;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

/**
 * Loader for bee position data.
 */
public class PgBeeLoader  extends PsObject{

    /////////////////////////////////////////////////bDate////
	// Fields
	/////////////////////////////////////////////////eDate////


	protected int	m_numVertices=0;
	protected int	m_dimOfVertices=3;

    /**
     * Per-record collections filled by parseBee(); record r sits at index r in each of them.
     */
    protected Vector    m_queen;
    protected Vector    m_bee;
    protected PiVector  m_id;
    protected Vector    m_color;


  /**
   * Read data from input stream.
   * @param input BufferedReader
   * @return boolean
   * @throws IOException
   */
  protected boolean parseBee(BufferedReader input)
		throws IOException
  {
		PdVector	v1;

		//--------------------------------------------allocate m_vertices
		m_queen = new Vector();
    m_bee   = new Vector();
    m_id    = new PiVector();
    m_color = new Vector();

		//--------------------------------------make a StreamTokenizer
		StreamTokenizer st = new StreamTokenizer(input);

		// Grows by three per complete record, so m_numVertices/3 is both the count of finished
		// records and the index of the record being read.
		m_numVertices=0;

		//--------------------------------------------start reading
		try {
        st.commentChar('#');

        while(true)
        {
            v1 = new PdVector(3);
            PdVector v2 = new PdVector(3);

            // Token position inside the current record: 2 to 4 are queen x,y,z and 5 to 7 are bee
            // x,y,z; a number at position 0 or 1 is stored as the id.
            int i=0;
            while (true) {
                switch (st.nextToken()) {
                    case StreamTokenizer.TT_EOF:
                        // A partly read record is dropped at end of input, because its vectors
                        // were never added and m_numVertices was not advanced.
                        return true;
                    case StreamTokenizer.TT_NUMBER: 
                        if ((i >= 2) && (i < 5)) {
                            v1.setEntry(i-2, st.nval);
                        } else if (i >= 5) {
                            v2.setEntry(i-5, st.nval);
                        } else {
                            m_id.setSize(m_numVertices/3+1);
                            m_id.setEntry(m_numVertices/3, (int)st.nval);
                        }
                        break;
                    case StreamTokenizer.TT_WORD:
                        // A word is accepted only as the first token of a record; anywhere else it
                        // stops parsing, keeping the records finished so far.
                        if (i > 0) {
                            PsDebug.warning("\t parsing broke abnormally in line="+st.lineno()+
                                            " reading st.sval="+st.sval+", st.ttype="+st.ttype);
                            return true;
                        }
                        m_color.addElement(st.sval);
                        break;
                    default:
                        PsDebug.warning("\t parsing broke abnormally in line="+st.lineno()+
                                        " reading st.sval="+st.sval+", st.ttype="+st.ttype);
                        return true;
                }
                i++;
                // The eighth token completes a record; for example 'red 4 1 2 3 10 20 0' gives id
                // 4, queen (1,2,3) and bee (10,20,0).
                if (i >= 8) {
                    m_queen.addElement(v1);
                    m_bee.addElement(v2);
                    m_numVertices+=3;
                    break;
                }
            }
        }
    }
		catch(Exception e)
		{
			//--------------remember what has been read until now--FINIS---
			PsDebug.warning("Exception thrown in line"+st.lineno()+
							", Exception = "+e);
		}
		return true;
  }
  /////////////////////////////////////////////////bDate////
	// Constructor(s)
	/////////////////////////////////////////////////eDate////

  /**
   * Constructor.
   */
	public PgBeeLoader() {
		// Runs init() only for an exact PgBeeLoader, not while a subclass is being constructed.
		if (getClass() == PgBeeLoader.class) init();
	}

  /////////////////////////////////////////////////bDate////
	// Method(s)
	/////////////////////////////////////////////////eDate////

  /**
   * Read bee file.
   * @param h PgPointSet
   * @param filename String
   * @return PgPointSet
   */
	public PgPointSet read(PgPointSet h, String filename)
	{
		BufferedReader input;

		//--------------------------------open file

    input =  PsUtil.open(filename);
		if(input!=null)
		{
			try {
				// A false result or an IOException makes read() return null; the finally block
				// closes the stream in every case.
				if(!parseBee(input))
					{
					PsDebug.error("error when reading file = "+filename, this);
					return null;
				}
			}
			catch(IOException exc) {
				PsDebug.error("error when reading file = "+filename, this);
				exc.printStackTrace();
				return null;
			}
			finally	{
				try {
						input.close();
				}	catch(IOException exc) {
					// void
				}
			}
		}
		else {
			PsDebug.error("could not open = "+filename, this);
			return null;
		}

    //-----------------------------------------create h
		h.setNumVertices(m_numVertices);
    int i;
		// Packs record i into vertices 3i to 3i+2: first (code of the first colour character, id,
		// 0), then the queen, then the bee. PjBee.load() unpacks this layout.
		for(i=0;i<(m_numVertices/3);i++)
    {
      h.setVertex(3*i,new PdVector(m_color.elementAt(i).toString().charAt(0),m_id.getEntry(i),0));
      h.setVertex(3*i+1,(PdVector) m_queen.elementAt(i));
      h.setVertex(3*i+2,(PdVector) m_bee.elementAt(i));
    }
		return h;
	}
}
