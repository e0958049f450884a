// Stand-in for the copy of commons-io that the Minecraft server bundles: hands on to commons-io.
package net.minecraft.util.org.apache.commons.io;

import java.io.Reader;

public class LineIterator extends org.apache.commons.io.LineIterator {

	public LineIterator(Reader reader) {
		super(reader);
	}
}
