/*
 * Packs an EnumSet into an int bit mask, one bit per constant at its ordinal, and rebuilds the set
 * from such a mask. For enums with at most 32 constants, encode and decode are inverses.
 */
package com.taltaria.Utils;

import java.lang.reflect.InvocationTargetException;
import java.util.EnumSet;

public class EnumSetUtils {
	  public static <E extends Enum<E>> int encode(EnumSet<E> set) {
	    int ret = 0;
	    for (E e : set) {
	      // Java takes shift counts mod 32, so ordinal 32 would set bit 0. For example, ordinals 0
	      // and 2 give 5.
	      ret |= 1 << e.ordinal();
	    }
	    return ret;
	  }

	  @SuppressWarnings("unchecked")
	  public static <E extends Enum<E>> EnumSet<E> decode(int code, Class<E> enumType) {
	    try {
	      E[] values = (E[]) enumType.getMethod("values").invoke(null);
	      EnumSet<E> result = EnumSet.noneOf(enumType);
	      while (code != 0) {
	        // Takes the lowest set bit and then clears it: 5 yields ordinal 0, then 4 yields
	        // ordinal 2, then the loop ends at 0.
	        int ordinal = Integer.numberOfTrailingZeros(code);
	        code ^= Integer.lowestOneBit(code);
	        result.add(values[ordinal]);
	      }
	      return result;
	    } catch (IllegalAccessException ex) {
	      throw new RuntimeException(ex);
	    } catch (InvocationTargetException ex) {
	      throw (RuntimeException) ex.getCause();
	    } catch (NoSuchMethodException ex) {
	      throw new RuntimeException(ex);
	    }
	  }
}
