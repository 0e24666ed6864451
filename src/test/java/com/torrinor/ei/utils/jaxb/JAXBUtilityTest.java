/*
 * Marshals Example.Entry objects to XML with JAXBUtility, checking the indented layout and that a
 * reused instance returns only the latest object.
 */
package com.torrinor.ei.utils.jaxb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.torrinor.ei.utils.Example.Entry;

public class JAXBUtilityTest {

	private static Entry entry(String key, String value) {
		Entry entry = new Entry();
		entry.key = key;
		entry.value = value;
		return entry;
	}

	@Test
	public void marshalsIndentedXml() throws Exception {
		String xml = new JAXBUtility(Entry.class).getMarshalledString(entry("first.key", "first-value"));
		// Expects four-space indentation and \n line breaks between child elements; passing xml as
		// the message prints the actual output on failure.
		assertTrue(xml, xml.contains("\n    <key>first.key</key>\n    <value>first-value</value>\n"));
	}

	@Test
	public void secondCallReturnsOnlyTheSecondObject() throws Exception {
		JAXBUtility utility = new JAXBUtility(Entry.class);
		utility.getMarshalledString(entry("first.key", "first-value"));
		String xml = utility.getMarshalledString(entry("second.key", "second-value"));
		assertTrue(xml, xml.contains("<value>second-value</value>"));
		// Any trace of the first call's output in the second string fails here.
		assertFalse(xml, xml.contains("first"));
	}
}
