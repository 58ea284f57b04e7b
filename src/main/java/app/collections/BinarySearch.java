package app.collections;

import b7.h_2;

/**
 * Both searches need array[0..size) sorted ascending, with size no larger than array.length.
 * Entries past size are ignored.
 */
public abstract class BinarySearch {
	public static final int[] EMPTY_INTS = new int[0];
	public static final Object[] EMPTY_OBJECTS = new Object[0];

	// Returns the index of value, or the bitwise complement of its insertion point.
	public static final int binarySearchInt(int size, int value, int[] array) {
		h_2.f(array, "array");
		int high = size - 1;
		int low = 0;
		while(low <= high) {
			// + binds tighter than >>>, so this is (low + high) >>> 1. The unsigned shift keeps
			// mid correct even if the sum overflows int.
			int mid = low + high >>> 1;
			int midValue = array[mid];
			if(midValue < value) {
				low = mid + 1;
				continue;
			}
			// The less-than case is already handled, so this means equal. With duplicates, any one
			// matching index may be returned.
			if(midValue <= value) {
				return mid;
			}
			high = mid - 1;
		}

		// Not found. For {1,3,5} and value 4, low ends at 2, so the result is -3, and ~(-3) gives
		// back 2. An empty range returns -1.
		return ~low;
	}

	// Returns the index of value, or the bitwise complement of its insertion point.
	public static final int binarySearchLong(long[] array, int size, long value) {
		h_2.f(array, "array");
		int high = size - 1;
		int low = 0;
		while(low <= high) {
			int mid = low + high >>> 1;
			long midValue = array[mid];
			if(midValue < value) {
				low = mid + 1;
				continue;
			}
			if(midValue <= value) {
				return mid;
			}
			high = mid - 1;
		}

		// Same encoding as binarySearchInt: ~low is always negative, so a found index can never
		// look like a miss.
		return ~low;
	}
}
