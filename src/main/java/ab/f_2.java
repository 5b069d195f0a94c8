package ab;

/** @noinspection all*/
public class f_2 {}
