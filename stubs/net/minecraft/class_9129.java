// Stand-in for Minecraft's RegistryByteBuf (class_9129): a byte buffer written and read in order.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class class_9129 {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(bytes);
	private DataInputStream in;

	public void method_53002(int value) {
		try {
			out.writeInt(value);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int readInt() {
		try {
			// Reads a snapshot taken at first read, so later writes go unseen, unlike Netty
			// buffers.
			if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
			return in.readInt();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void method_10817(Enum<?> value) {
		method_53002(value.ordinal());
	}

	public <T extends Enum<T>> T method_10818(Class<T> type) {
		return type.getEnumConstants()[readInt()];
	}

	/**
	 * Chars as ints; Minecraft writes UTF-8.
	 */
	public void method_10812(class_2960 id) {
		String text = id.toString();
		method_53002(text.length());
		text.chars().forEach(this::method_53002);
	}

	public class_2960 method_10810() {
		char[] text = new char[readInt()];
		for (int i = 0; i < text.length; i++) text[i] = (char) readInt();
		return class_2960.method_60654(new String(text));
	}
}
