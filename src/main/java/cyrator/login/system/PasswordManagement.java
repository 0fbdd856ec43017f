/*
 * Provides the operator login password, taken from the first line of password.txt in the plugin
 * folder. getPassword creates the file with a default value when it is missing, and restores the
 * default when reading gives nothing. writeFile and readFile each open and close the file on every
 * call, and Login.onChat creates a new instance for each message from a locked op.
 */
package cyrator.login.system;

import cyrator.login.main.Main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class PasswordManagement {

	public File file;
	
	public PasswordManagement() {
		file = new File("plugins/" + Main.main.getName(), "password.txt");
	}
	
	public String getPassword() {
		
		// On the first call the file is created holding the default, which then becomes the
		// password.
		if(!file.exists()) {
			
			this.writeFile("password");
			
		}
		
		String password = readFile(file);
		
		// Null means the file was empty or could not be read; the default is written back and
		// returned so a login stays possible.
		if(password == null) {
			
			this.writeFile("password");
			Bukkit.getConsoleSender().sendMessage("" + ChatColor.RED + "Password cannot be null!");
			password = "password";
			
		}
		
		return password;
		
	}
	
	/**
	 * PrintWriter(File) truncates the file, so its whole content is replaced with m and no newline
	 * is added.
	 */
	public void writeFile(String m) {
		
		
		PrintWriter out = null;
		try {
			
			out = new PrintWriter(file);
			out.write(m);
			
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			
			// Flushed and closed in finally, so the text is written even when it is the only call.
			if(out != null) {
				out.flush();
				out.close();
			}
			
		}
		
	}
	
	/**
	 * Returns just the first line, without its line terminator, or null when the file is empty or
	 * reading fails.
	 */
	public String readFile(File f) {
		
		BufferedReader br = null;
		
		try {
			br = new BufferedReader(new FileReader(f));
			String line;
			
			if((line = br.readLine()) != null) {
				
				return line;
				
			}
			
			
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			
			if(br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
		}
		
		// Reached only when no line was returned, either because the file is empty or because an
		// IOException was caught.
		System.out.println("Something went wrong!");
		return null;
		
	}
	
}
