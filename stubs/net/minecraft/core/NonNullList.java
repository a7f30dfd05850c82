// Stands in for Minecraft's list filled with a default element.
package net.minecraft.core;

import java.util.*;

public final class NonNullList<E> extends ArrayList<E> {
	private NonNullList(int size, E defaultValue) { super(Collections.nCopies(size, defaultValue)); }
	public static <E> NonNullList<E> withSize(int size, E defaultValue) { return new NonNullList<>(size, defaultValue); }
}
