/*
 * Builds one JAXB context for the given classes and turns objects into indented XML strings,
 * reusing a single writer that each call empties before marshalling.
 */
package com.torrinor.ei.utils.jaxb;

import java.io.IOException;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class JAXBUtility {
	private JAXBContext jxb = null;
	/**
	 * Shared across calls, so the string returned by each call holds only the XML of the object
	 * passed to that call.
	 */
	private StringWriter sw = null;

	public JAXBUtility(Class... clazz) throws JAXBException {
		jxb = JAXBContext.newInstance(clazz);
		sw = new StringWriter();
	}
	
	public String getMarshalledString(Object responseObject) throws JAXBException, IOException {
		/**Clear content of the previous XML request*/
		sw.getBuffer().setLength(0); 
		Marshaller mars = jxb.createMarshaller();
		mars.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		mars.marshal(responseObject, sw);

		return sw.toString();
	}
}
