package com.torrinor.ei.utils.encryption;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import org.jasypt.encryption.pbe.StandardPBEStringEncryptor;
import org.jasypt.properties.EncryptableProperties;

public class EncryptablePropertyHelper {

	/**
	 * This is the file name of the encryption key file that is read using a class loader.
	 */
	private static final String KEY_FILE = "jasyptKey.txt";

	/**
	 * This method returns a regular properties object where any values that were encrypted will show up as plain text.  
	 * The file is looked up on the classpath using a classloader.
	 * @param fileName The name of the file that is in the classpath of this class's class loader.
	 * @return The properties, decrypting encrypted values on access.
	 * @throws IOException If the key file or the properties file cannot be found or read.
	 */
	public Properties getProperties(final String fileName) throws IOException {
	        
	        Properties props = null;
            StandardPBEStringEncryptor encryptor = new StandardPBEStringEncryptor();
            
            BufferedReader reader = null;
            try {
            	// A missing key file makes getResourceAsStream return null, so the
            	// NullPointerException from the reader stands for "not found" and is rethrown as
            	// FileNotFoundException below.
            	reader = new BufferedReader(new InputStreamReader(getClass().getClassLoader().getResourceAsStream(KEY_FILE)));
                
            	@SuppressWarnings("resource")
				// it will be closed in the 'finally' block
				String jasyptKey = reader.readLine();
                // The algorithm and password must match the ones used to encrypt the values, or
                // decryption fails when a property is read.
                encryptor.setAlgorithm("PBEWithMD5AndDES");
                encryptor.setPassword(jasyptKey);
            } catch (NullPointerException npe) {
                throw new FileNotFoundException("Encryption Key File: " + KEY_FILE + " was not found using the classloader.  Please ensure that it is in a folder on the server that is on the classpath.");
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                    
                    reader = null;
                } catch (IOException ex) {
                    
                }
            }
            
            try (InputStream in = getClass().getClassLoader().getResourceAsStream(fileName)) {
                // Values are decrypted each time they are read, not at load time, so a bad key
                // shows up only on access.
                props = new EncryptableProperties(encryptor);
                // A missing properties file also surfaces as a NullPointerException from load,
                // turned into FileNotFoundException below.
                props.load(in);
            } catch (NullPointerException npe) {
                throw new FileNotFoundException("Prop File: " + fileName + " was not found using the class loader.  " +
                        "Please ensure that it is in a folder on the server that is on the classpath.");
            }
            
            return props;
	}
	
	 /**
     * This is just a helper method that does what it says with the Properties object that is passed in.
     * @param props The properties to get the values out of.
     * @param key The Prefix of the key.  This is used as a regex; dots are escaped automatically.
     * Example: 'xpaths.3' will return two properties: xpaths.3.device and xpaths.3.project
     * @return The matching keys and their values.
     * @throws Exception If the Properties object is null.
     */
    public Hashtable<String, String> getPropertyBeginsWith(Properties props, String key) throws Exception {
		String valueFound;
		String enumSTR;
		Hashtable<String, String> propertyHashTable = new Hashtable<String,String>();
		if (props != null) {
			Enumeration<Object> enumKeyList = props.keys();
			
			// Escaping dots makes "xpaths.3" match literally, though other regex characters in the
			// prefix still act as regex.
			String keyword = key.replaceAll("\\.", "\\\\."); // keyword used to pass in the property key names for finding potential properties.
			
			while (enumKeyList.hasMoreElements()) {
				enumSTR = (String) enumKeyList.nextElement();
				// The prefix must match at the start of the key; "xpaths.3" also matches
				// "xpaths.30.device".
				if (enumSTR.matches("^" + keyword + ".*")) {
					valueFound = props.getProperty(enumSTR);
					propertyHashTable.put(enumSTR, valueFound);
				}
			}
		} else {
			throw new Exception("Invalid Properties object");
		}
		return propertyHashTable;
	}
}
