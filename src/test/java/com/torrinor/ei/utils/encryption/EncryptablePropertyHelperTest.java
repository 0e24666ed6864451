/*
 * Tests EncryptablePropertyHelper against the classpath file example.properties: loading it,
 * failing on a missing file, and picking entries by key prefix. One shared helper instance serves
 * every test.
 */
package com.torrinor.ei.utils.encryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.FileNotFoundException;
import java.util.Hashtable;
import java.util.Properties;

import org.junit.Test;

public class EncryptablePropertyHelperTest {

	private final EncryptablePropertyHelper helper = new EncryptablePropertyHelper();

	@Test
	public void loadsPropertiesDecryptingEncryptedValues() throws Exception {
		Properties props = helper.getProperties("example.properties");
		assertEquals("s3cret-device", props.getProperty("xpaths.3.device"));
		assertEquals("Security", props.getProperty("xpaths.3.project"));
	}

	@Test
	public void missingPropertiesFileIsNotFound() {
		// Only FileNotFoundException or a subclass passes; any other IOException fails the test.
		assertThrows(FileNotFoundException.class, () -> helper.getProperties("missing.properties"));
	}

	@Test
	public void picksOnlyKeysBeginningWithTheLiteralPrefix() throws Exception {
		Hashtable<String, String> expected = new Hashtable<String, String>();
		expected.put("xpaths.3.device", "s3cret-device");
		expected.put("xpaths.3.project", "Security");
		// Hashtable.equals compares mappings regardless of order, so the result must hold exactly
		// these two entries and no other key starting with xpaths.3.
		assertEquals(expected, helper.getPropertyBeginsWith(helper.getProperties("example.properties"), "xpaths.3"));
	}

	@Test
	public void nullPropertiesAreRejected() {
		// Exception.class accepts any exception type, so only the exact message pins down the
		// rejection.
		Exception e = assertThrows(Exception.class, () -> helper.getPropertyBeginsWith(null, "xpaths.3"));
		assertEquals("Invalid Properties object", e.getMessage());
	}
}
