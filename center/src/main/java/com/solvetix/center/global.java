/*
 * Turns every '&' into the section sign used for chat colour codes.
 */
package com.solvetix.center;

class global {
    static String sectionSymbol(String message) {
		return message.replace("&","§");
	}

}
