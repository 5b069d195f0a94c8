/*
 * Declares operations over the dc value types without implementing any of them: yes-or-no tests,
 * counts, lookups by position and conversions into Zb, kb and local types. Several methods take
 * two values and return a result about the pair, and a few take an int index to pick one element.
 * All behavior, including how null values or out-of-range indexes are treated, is left to the
 * implementing class.
 */
package ac;

import Zb.J_2;
import Zb.e0_2;
import Zb.k0_2;
import Zb.l0_2;
import Zb.v0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kb.f0_2;

/** @noinspection all*/
public interface d_2 {
    v0_2 A(dc.e_2 value);

    boolean B(dc.h_2 value);

    boolean C(dc.h_2 value);

    /**
     * Takes a raw ArrayList, so the compiler checks nothing about the element types passed in.
     */
    v0_2 D(ArrayList list);

    dc.b_2 E(dc.c_2 value);

    k0_2 F(Mb.b_2 value);

    boolean G(dc.f_2 value);

    boolean H(dc.h_2 value);

    boolean I(dc.e_2 value);

    int J(dc.h_2 value);

    boolean L(dc.c_2 value);

    e0_2 M(dc.e_2 value);

    boolean N(dc.h_2 value);

    v0_2 O(dc.c_2 value);

    Zb.x_2 Q(dc.e_2 value);

    boolean S(dc.f_2 first, dc.f_2 second);

    boolean T(f0_2 first, dc.h_2 second);

    J_2 U(dc.e_2 value);

    void V(dc.e_2 value);

    dc.e_2 W(dc.e_2 value);

    List X(dc.h_2 value);

    dc.i_2 Y(f0_2 value);

    f0_2 Z(dc.h_2 value, int index);

    dc.f_2 a0(dc.f_2 value);

    int b(dc.e_2 value);

    v0_2 b0(dc.f_2 first, dc.f_2 second);

    dc.g_2 c(dc.f_2 value);

    c_2 c0(dc.f_2 value);

    J_2 d(dc.d_2 value);

    /**
     * Raw Set: callers must cast the elements themselves.
     */
    Set d0(dc.f_2 value);

    k0_2 e(dc.f_2 value, int index);

    void e0(dc.f_2 first, dc.h_2 second);

    boolean f0(dc.c_2 value);

    boolean g(dc.e_2 value);

    J_2 g0(dc.e_2 value);

    boolean i0(dc.e_2 value);

    J_2 j(dc.f_2 value, boolean flag);

    int j0(dc.g_2 value);

    Zb.r k(dc.f_2 value);

    boolean k0(dc.h_2 value);

    J_2 l(dc.e_2 value);

    boolean l0(dc.h_2 value);

    void m(dc.f_2 value);

    J_2 m0(dc.f_2 value);

    k0_2 n(dc.e_2 value, int index);

    e0_2 n0(dc.f_2 value);

    boolean o(dc.f_2 value);

    dc.c_2 o0(dc.f_2 value);

    l0_2 p(dc.e_2 value);

    dc.i_2 p0(k0_2 value);

    boolean q(dc.f_2 value);

    boolean r0(dc.h_2 first, dc.h_2 second);

    void s(dc.f_2 value);

    k0_2 s0(dc.g_2 value, int index);

    boolean t(dc.f_2 value);

    v0_2 t0(k0_2 value);

    J_2 u(Zb.x_2 value);

    boolean u0(k0_2 value);

    l_2 v(dc.c_2 value);

    boolean v0(dc.e_2 value);

    boolean w(dc.h_2 value);

    boolean w0(dc.f_2 value);

    J_2 x(Zb.x_2 value);

    boolean x0(dc.e_2 value);

    Collection y(dc.h_2 value);

    boolean y0(dc.e_2 value);

    /**
     * Raw List as well, so the element type goes unchecked here.
     */
    List z(dc.e_2 value);
}
