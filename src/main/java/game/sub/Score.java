/*
 * Keeps a short high-score table in a record store named highscore: one 4-byte integer per record,
 * with record ids 1, 2 and 3 serving as ranks. addRecord walks the records from id 1. At each
 * record not greater than the carried score, it writes the carried score there and carries the
 * displaced one onward. While fewer than three records exist, it then appends the last carried
 * score. getScore and toBytes convert between records and ints, and listScore and getOneListScore
 * format the table for the menus.
 */
package game.sub;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public class Score {
    private RecordStore rs = null;
    private boolean opened = false;
    
    public Score()
    {
        try {
            // The store is created if absent; on failure rs stays null and opened is false, and
            // later calls end in their catch blocks.
            rs = RecordStore.openRecordStore("highscore", true);
            opened = true;
        } catch (Exception e) {
           opened = false;
        }
    }
    
    public void addRecord(int score)
    {
        System.out.println("start addRecord!");
        int temp = 0;
        int tempScore = score;
       
        try
        {
            System.out.println("length of RS is: " + rs.getNumRecords());
            // An empty store takes the score directly as record 1.
            if(rs.getNumRecords()==0)
            {
                rs.addRecord(toBytes(tempScore), 0, toBytes(tempScore).length);
                System.out.println("0 sucesses");
            }else
            {
                for(int i=1;i<=rs.getNumRecords();i++)
                {
                     // A value equal to the current record stops the walk at once, so no duplicate
                     // is written; any records already shifted keep their new values.
                     if(tempScore==getScore(i))
                     {
                         return;//same score not add    
                         
                     }
                     // Insertion step: the carried score takes this slot and the old value moves
                     // on. Example: records 50 and 30 plus a new 40 become 50 and 40, then 30 is
                     // appended as record 3.
                     if(tempScore>=getScore(i))//set
                     {
                         temp = getScore(i);
                         rs.setRecord(i, toBytes(tempScore), 0, toBytes(tempScore).length);
                         System.out.println("set sucesses");
                         tempScore = temp;
                     }
                }
                // The table grows to at most three records; with three already present, the last
                // displaced score is dropped.
                if(rs.getNumRecords()<3)
                {
                    // append the score that was pushed down (or the new one if none was replaced)
                    rs.addRecord(toBytes(tempScore), 0, toBytes(tempScore).length);
                    System.out.println("add sucesses");
                }
            }
        }
        catch(Exception e)
        {}
             
    }
    public int getScore(int recordID)
    {
        int score=0;
        try 
        {
            // Reads the first four bytes of the record as a big-endian int; a missing record or
            // unopened store prints the error and yields 0.
            byte[] data = rs.getRecord(recordID);
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            DataInputStream in = new DataInputStream(bais);
            score = in.readInt();                

            bais.close();
            in.close();
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        
        return score;
    }
   
    
    /**
     * Encodes the int as four big-endian bytes through DataOutputStream; returns null if writing
     * fails.
     */
    public byte[] toBytes(int score)
    {
        byte[] result = null;
        try 
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(baos);        

            out.writeInt(score);

            result = baos.toByteArray();

            baos.close();
            out.close();
        } catch (Exception e) {}
        
        return result;
    }
    
    public String listScore() {
        System.out.println("begin listRS");
        StringBuffer buf = new StringBuffer("");
        try {
            // Builds one "rank : score" line per record in id order, such as "1 : 50".
            for (int i = 1; i <= rs.getNumRecords(); i++) {
                int result = getScore(i);
                buf.append(i + " : " + result + "\n");
                System.out.println("No" + i + " : " + result);
            }
        }catch (Exception e) {
            System.out.println("exception");
            System.out.println(e.toString());

        }
        return buf.toString();
    }
    
   public String getOneListScore(int recordID)
   {
        System.out.println("begin getOneListScore()");
        StringBuffer buf = new StringBuffer("");
        try
        {
            
           // getScore catches its own errors, so an absent record gives "0" rather than an empty
           // string.
           int result = getScore(recordID);
           buf.append(result);                  
        }            
        catch(Exception e)
        {
            System.out.println("getOneListScore exception:"+ e.toString());
        }       
       return buf.toString();
   }


  

}
