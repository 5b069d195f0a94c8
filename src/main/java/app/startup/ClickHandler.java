/*
 * Empty a.a.b_2 implementation; registerAll passes a new instance to b.a_2.a.
 */
package app.startup;

public final class ClickHandler implements a.a.b_2 {}
