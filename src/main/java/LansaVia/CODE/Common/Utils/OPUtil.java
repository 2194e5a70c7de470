/*
 * Evaluates a relational operator between two values. A Boolean lhs is compared as a boolean.
 * Anything else is compared through String.valueOf text, or through Double.valueOf for the
 * ordering operators. Any operator without a case returns false, which covers Like and NotLike.
 */
package LansaVia.CODE.Common.Utils;

import LansaVia.CODE.Common.Enums.OPRelational;

import java.util.Arrays;

public class OPUtil {

	public static boolean Eval(Object lhs, Object rhs, OPRelational ops) {

		if (lhs instanceof Boolean) {

			switch (ops) {
			case Eq:
				// A Boolean lhs supports only Eq, NotEq and NotNull. Boolean.valueOf treats anything
				// but "true" in any case as false.
				return lhs.equals(Boolean.valueOf(String.valueOf(rhs)));
			case NotEq:
				return !lhs.equals(Boolean.valueOf(String.valueOf(rhs)));
			case NotNull:
				return true;
			}

		} else {

			switch (ops) {
			case Eq:

				// Text comparison: 1 equals "1" but not 1.0, and a null lhs equals "null".
				return String.valueOf(lhs).equals(String.valueOf(rhs));
			case NotEq:

				return !String.valueOf(lhs).equals(String.valueOf(rhs));
			case GT:

				// Both sides must parse as numbers, or Double.valueOf throws
				// NumberFormatException. Here "10" > "9" is true, though it is false as text.
				return Double.valueOf(String.valueOf(lhs)) > Double.valueOf(String.valueOf(rhs));
			case GTEq:

				return Double.valueOf(String.valueOf(lhs)) >= Double.valueOf(String.valueOf(rhs));
			case LT:

				return Double.valueOf(String.valueOf(lhs)) < Double.valueOf(String.valueOf(rhs));
			case LTEq:

				return Double.valueOf(String.valueOf(lhs)) <= Double.valueOf(String.valueOf(rhs));
			case In:
				// The list is split on commas with no trimming, so lhs "b" is in "a,b" but not in
				// "a, b".
				return Arrays.asList(String.valueOf(rhs).split(",")).contains(String.valueOf(lhs));
			case Null:
				return lhs == null;
			case NotNull:
				return lhs != null;
			}

		}

		return false;
	}

}
