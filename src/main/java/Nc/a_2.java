/*
 * Builds one of four ASN.1 structures, chosen by which constructor ran. Each constructor stores a
 * variant code in a and fills the untyped fields c, b and d. toASN1Primitive casts those fields
 * back according to that code and adds them, in a fixed order, to a g_2 vector that it returns
 * wrapped in a d0. The sequence constructor parses a two- or three-element input. The no-argument
 * constructor leaves c, b and d for the caller to set before encoding.
 */
package Nc;

import Ic.S_2;
import Ic.a0_2;
import Ic.d0;
import Ic.g0_2;
import Ic.g_2;
import Ic.l_2;
import Ic.n_2;
import Ic.q_2;
import Ic.r;
import Ic.u;
import Ic.x_2;

import java.math.BigInteger;

import ld.B_2;

import md.c_2;
import md.f_2;

import schema.SchemaBuilder;

public final class a_2 extends n_2 implements f_2 {
    /**
     * Variant code, fixed per constructor: 0 for the ld.a_2 and byte-array form, 1 for the parsed
     * sequence, 2 for three BigIntegers and 3 for the no-argument form; toASN1Primitive handles
     * any value other than 0, 1 or 2 as the last case.
     */
    public final int a;
    /**
     * c, b and d are typed Object because what they hold differs per variant; the casts in
     * toASN1Primitive only succeed if they match what the constructor for a stored.
     */
    public Object c;
    public Object b;
    public Object d;

    public a_2() {
        this.a = 3;
    }

    public a_2(x_2 sequence) {
        this.a = 1;
        // Two elements: element 0 goes to c and element 1 to b, and d stays null so encoding skips
        // it.
        if (sequence.size() == 2) {
            this.c = q_2.H(sequence.H(0));
            this.b = r.E(sequence.H(1)).a;
            this.d = null;
        } else if (sequence.size() == 3) {
            this.c = q_2.H(sequence.H(0));
            this.d = B_2.q(x_2.F(Ic.B_2.F(sequence.H(1)), false));
            this.b = r.E(sequence.H(2)).a;
        } else {
            // Any other length, including 0 or 1, is rejected, and the sequence is appended to the
            // message.
            throw new IllegalArgumentException(SchemaBuilder.appendToString(sequence, new StringBuilder("unknown sequence length: ")));
        }
    }

    /**
     * Each BigInteger is wrapped in l_2 and encoded in argument order: c, then b, then d.
     */
    public a_2(BigInteger bigInteger, BigInteger bigInteger2, BigInteger bigInteger3) {
        this.a = 2;
        this.c = new l_2(bigInteger);
        this.b = new l_2(bigInteger2);
        this.d = new l_2(bigInteger3);
    }

    public a_2(ld.a_2 value, byte[] bytes, byte[] bytes2) {
        this.a = 0;
        this.c = value;
        this.b = ye.a_2.a(bytes);
        this.d = ye.a_2.a(bytes2);
    }

    // The field a selects which of the merged structures this instance encodes
    public u toASN1Primitive() {
        int variant = this.a;
        switch (variant) {
            case 0:
                g_2 vector = new g_2(3);
                vector.a((ld.a_2) this.c);
                byte[] bytes = (byte[]) this.b;
                // b is optional here: when it is null only c and the d element are written, giving
                // two elements instead of three.
                if (bytes != null) {
                    vector.a(new g0_2(true, 0, new a0_2(bytes, 0)));
                }
                vector.a(new g0_2(true, 2, new a0_2((byte[]) this.d, 0)));
                return new d0(vector);
            case 1:
                g_2 vector2 = new g_2(3);
                vector2.a((q_2) this.c);
                B_2 optional = (B_2) this.d;
                // An absent d is simply left out; the bytes in b are still written last.
                if (optional != null) {
                    vector2.a(new g0_2(false, 0, optional));
                }
                vector2.a(new a0_2((byte[]) this.b, 0));
                return new d0(vector2);
            case 2:
                g_2 vector3 = new g_2(3);
                vector3.a((l_2) this.c);
                vector3.a((l_2) this.b);
                vector3.a((l_2) this.d);
                return new d0(vector3);
            default:
                g_2 vector4 = new g_2(3);
                // Precondition: d must hold a q_2 and c an Hd.f_2. When d matches N9 or O9, the b
                // and c members of the parameters are each encoded through c_2 and added before
                // the optional bytes.
                boolean matches = ((q_2) this.d).z(f_2.N9);
                Hd.f_2 parameters = (Hd.f_2) this.c;
                if (matches) {
                    vector4.a(new c_2(parameters.b).toASN1Primitive());
                    vector4.a(new c_2(parameters.c).toASN1Primitive());
                } else if (((q_2) this.d).z(f_2.O9)) {
                    vector4.a(new c_2(parameters.b).toASN1Primitive());
                    vector4.a(new c_2(parameters.c).toASN1Primitive());
                }
                byte[] bytes2 = (byte[]) this.b;
                // If b is null and d matches neither constant, the returned d0 wraps an empty
                // vector.
                if (bytes2 != null) {
                    vector4.a(new S_2(bytes2, 0, 0));
                }
                return new d0(vector4);
        }
    }
}
