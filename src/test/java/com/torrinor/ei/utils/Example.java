package com.torrinor.ei.utils;

import java.util.Map;
import java.util.Properties;

import javax.xml.bind.annotation.XmlRootElement;

import com.torrinor.ei.utils.encryption.EncryptablePropertyHelper;
import com.torrinor.ei.utils.jaxb.JAXBUtility;

/**
 * Example: loads a properties file from the classpath, prints the properties whose keys begin
 * with a prefix, and prints one of them marshalled to XML.
 * Usage: Example &lt;properties file&gt; &lt;prefix&gt;
 */
public class Example {

	/**
	 * Lets JAXB marshal Entry directly as the root element.
	 */
	@XmlRootElement
	public static class Entry {
		public String key;
		public String value;
	}

	public static void main(String[] args) throws Exception {
		EncryptablePropertyHelper helper = new EncryptablePropertyHelper();
		Properties props = helper.getProperties(args[0]);
		Entry entry = new Entry();
		// Each match overwrites entry, so only the last key in the map's iteration order is
		// marshalled; with no match both fields stay null.
		for (Map.Entry<String, String> picked : helper.getPropertyBeginsWith(props, args[1]).entrySet()) {
			System.out.println(picked.getKey() + " = " + picked.getValue());
			entry.key = picked.getKey();
			entry.value = picked.getValue();
		}
		System.out.println(new JAXBUtility(Entry.class).getMarshalledString(entry));
	}
}
