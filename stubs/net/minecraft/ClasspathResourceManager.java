// Host-side resource manager (class_3300) over every data/ (or assets/) folder on the classpath, in directories and jars.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class ClasspathResourceManager implements class_3300 {
	private final String root;

	public ClasspathResourceManager() {
		this("data");
	}

	public ClasspathResourceManager(String root) {
		this.root = root;
	}

	@Override
	public Map<class_2960, class_3298> method_14488(String folder, Predicate<class_2960> filter) {
		// Where two roots hold the same file, the one earlier on the classpath wins.
		Map<class_2960, class_3298> found = new TreeMap<>(Comparator.comparing(class_2960::toString));
		try {
			for (URL root : Collections.list(getClass().getClassLoader().getResources(root))) {
				if ("jar".equals(root.getProtocol())) {
					Path jar = Path.of(((JarURLConnection) root.openConnection()).getJarFileURL().toURI());
					try (FileSystem fs = FileSystems.newFileSystem(jar)) {
						scan(fs.getPath("/" + root), folder, filter, found);
					}
				} else {
					scan(Path.of(root.toURI()), folder, filter, found);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return found;
	}

	private static void scan(Path data, String folder, Predicate<class_2960> filter, Map<class_2960, class_3298> found)
			throws IOException {
		List<Path> namespaces;
		try (Stream<Path> s = Files.list(data)) {
			namespaces = s.filter(Files::isDirectory).toList();
		}
		for (Path namespace : namespaces) {
			Path dir = namespace.resolve(folder);
			if (!Files.isDirectory(dir)) {
				continue;
			}
			List<Path> files;
			try (Stream<Path> s = Files.walk(dir)) {
				files = s.filter(Files::isRegularFile).toList();
			}
			for (Path file : files) {
				String rest = dir.relativize(file).toString().replace(file.getFileSystem().getSeparator(), "/");
				class_2960 id = class_2960.method_60655(namespace.getFileName().toString().replace("/", ""), folder + "/" + rest);
				if (!found.containsKey(id) && filter.test(id)) {
					// Each matching file is read whole during the scan, and every open of the
					// resource gives a new stream over that copy of the bytes, whereas Minecraft's
					// resources open the pack's file again on each call.
					byte[] bytes = Files.readAllBytes(file);
					found.put(id, () -> new ByteArrayInputStream(bytes));
				}
			}
		}
	}
}
