// Stand-in for Minecraft's MutableText (class_5250): text with formatting and appended siblings.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_5250 implements class_2561 {
	private static Map<String, String> lang;
	private final String literal;
	private final String key;
	private final Object[] args;
	private final List<class_2561> siblings = new ArrayList<>();
	private final Set<class_124> formats = EnumSet.noneOf(class_124.class);

	class_5250(String literal, String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	public class_5250 method_27692(class_124 format) {
		formats.add(format);
		return this;
	}

	public class_5250 method_27695(class_124... formats) {
		Collections.addAll(this.formats, formats);
		return this;
	}

	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	public class_5250 method_27661() {
		class_5250 copy = new class_5250(literal, key, args);
		copy.siblings.addAll(siblings);
		copy.formats.addAll(formats);
		return copy;
	}

	@Override
	public String getString() {
		StringBuilder out = new StringBuilder();
		if (literal != null) out.append(literal);
		else {
			Object[] shown = new Object[args.length];
			for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof class_2561 t ? t.getString() : args[i];
			String pattern = lang().get(key);
			// String.format here; Minecraft parses only %s, %n$s and %% itself.
			out.append(pattern == null ? key : String.format(pattern, shown));
		}
		for (class_2561 sibling : siblings) out.append(sibling.getString());
		return out.toString();
	}

	@Override
	public String toString() {
		// Plain string here; Minecraft's toString gives a debug form.
		return getString();
	}

	/**
	 * Loads only en_us.json under classpath assets, once, unlike Minecraft's selected language.
	 */
	private static synchronized Map<String, String> lang() {
		if (lang == null) {
			lang = new HashMap<>();
			new ClasspathResourceManager("assets").method_14488("lang", id -> id.method_12832().equals("lang/en_us.json")).values().forEach(resource -> {
				try (InputStream in = resource.method_14482()) {
					JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
						.entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
				} catch (java.io.IOException e) {
					throw new java.io.UncheckedIOException(e);
				}
			});
		}
		return lang;
	}
}
