// Stand-in for Minecraft's DefaultedList (class_2371): a fixed-size list filled with a default, or a growable one.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the game's list, this one has no remove override, so removal throws from AbstractList,
 * and set accepts null.
 */
public class class_2371<E> extends AbstractList<E> {
	private final List<E> delegate;
	private final E initial;

	private class_2371(List<E> delegate, E initial) {
		this.delegate = delegate;
		this.initial = initial;
	}

	public static <E> class_2371<E> method_10213(int size, E initial) {
		return new class_2371<>(new ArrayList<>(Collections.nCopies(size, initial)), initial);
	}

	public static <E> class_2371<E> method_10211() {
		return new class_2371<>(new ArrayList<>(), null);
	}

	@Override public E get(int index) { return delegate.get(index); }
	@Override public E set(int index, E element) { return delegate.set(index, element); }
	@Override public int size() { return delegate.size(); }

	@Override
	public void add(int index, E element) {
		if (initial != null) throw new UnsupportedOperationException("fixed size");
		delegate.add(index, element);
	}

	@Override
	public void clear() {
		if (initial == null) delegate.clear();
		else Collections.fill(delegate, initial);
	}
}
