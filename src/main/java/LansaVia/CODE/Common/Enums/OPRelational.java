/*
 * Relational operators, each paired with the text returned by Symbol(). ValueOf resolves a
 * constant from its name.
 */
package LansaVia.CODE.Common.Enums;

public enum OPRelational {

	Eq("=="), NotEq("!="), GT(">"), GTEq(">="), LT("<"), LTEq("<="), In("IN"), Null("IS NULL"), NotNull("IS NOT NULL"), Like("LIKE"), NotLike("NOT LIKE");

	String symbol;

	OPRelational(String symbol) {
		this.symbol = symbol;
	}

	public String Symbol() {
		return symbol;
	}

	/**
	 * Null or blank input gives null. An exact constant name wins first, then a case-insensitive
	 * name match, so "gteq" gives GTEq. The symbol ">=" gives null, and so does an untrimmed name
	 * such as " Eq".
	 */
	public static OPRelational ValueOf(String name) {
		if (name == null || name.trim().isEmpty()) {
			return null;
		}
		try {
			return OPRelational.valueOf(name);
		} catch (IllegalArgumentException ex) {
			// fall back to a case-insensitive match below
		}
		for (OPRelational value : OPRelational.values()) {
			if (value.toString().equalsIgnoreCase(name)) {
				return value;
			}
		}
		return null;
	}

}
