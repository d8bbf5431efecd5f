package main;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;

public class updateScore {

	private String current = "";
	private int Score;	
	
	public updateScore(){
		String path = System.getProperty("score.file", "C:\\xampp\\htdocs\\openhouse\\project\\public\\score\\DomineeringScore.txt");
		current = getCurrent(path);
		update(current,path);
	}

        public String getCurrent(String path){
            String ret = "";
            try(FileInputStream fin = new FileInputStream(path);
		BufferedReader myInput = new BufferedReader(new InputStreamReader(fin))){ //to read the textfile

		String thisLine;
                while ((thisLine = myInput.readLine()) != null) ret += thisLine;
                return ret;
            }catch(Exception e){ }
            return ret;
        }

	public void update(String curr, String path){
            try{
		File f = new File(path);
                // Only an existing file is overwritten; none is ever created. "41" is written back as
                // "42"; an empty or non-numeric value is reported here and nothing is written.
                if (f.exists()){
                 Score = Integer.parseInt(curr);
                 Score++;
                 try(BufferedWriter out = new BufferedWriter(new FileWriter(f, false))){
                  out.write(String.valueOf(Score));
                 }
                }
            }catch(Exception x){x.printStackTrace();}
	}
}
