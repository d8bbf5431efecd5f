/*
 * Overwrites the score file, named by the score.file system property or else a fixed default path,
 * with the given number, but only when that file already exists; any failure is printed.
 */
package main;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class writeNew {

	private BufferedWriter out;
	private int Score;	
	
	public writeNew(int Score){
		this.Score = Score;
		String path = System.getProperty("score.file", "C:\\xampp\\htdocs\\openhouse\\project\\public\\score\\DomineeringScore.txt");
		try{
			File f = new File(path);
                    if (f.exists()){
			 try(BufferedWriter out = new BufferedWriter(new FileWriter(f, false))){
			  out.write(String.valueOf(Score));
			 }
                    }
		}catch(Exception x){x.printStackTrace();}
	}
}
