/*
 * Gives one static entry point for a set of array routines: every public method here forwards its
 * arguments unchanged to a same-named static method in ArraysKt___ArraysKt or
 * ArraysKt___ArraysJvmKt and returns that result. The class holds no state and needs no call
 * order. Because it also extends ArraysKt___ArraysKt, any of these statics whose signature matches
 * an inherited one hides it.
 */
package kotlin.collections;

import java.util.List;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;
import kotlin.jvm.JvmName;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* Facade that delegates each array helper to its implementation class. */
public final class ArraysKt extends ArraysKt___ArraysKt {
    /**
     * Private and empty, so no instance can be made from outside the class.
     */
    private ArraysKt() {
    }

    @NotNull
    public static List A(@NotNull int[] arr) {
        // The call is qualified by class name on purpose: an unqualified A(arr) here would resolve
        // to this method itself and recurse without end. The same holds for every other forward
        // below.
        return ArraysKt___ArraysKt.A(arr);
    }

    @NotNull
    public static List B(@NotNull Object[] arr) {
        return ArraysKt___ArraysKt.B(arr);
    }

    @NotNull
    public static List C(@NotNull Object[] arr) {
        return ArraysKt___ArraysKt.C(arr);
    }

    public static char E(@NotNull char[] arr) {
        return ArraysKt___ArraysKt.E(arr);
    }

    public static int F(@NotNull int[] arr) {
        return ArraysKt___ArraysKt.F(arr);
    }

    public static Object G(@NotNull Object[] arr) {
        return ArraysKt___ArraysKt.G(arr);
    }

    @Nullable
    public static Object H(@NotNull Object[] arr) {
        return ArraysKt___ArraysKt.H(arr);
    }

    @NotNull
    public static IntRange I(@NotNull char[] arr) {
        return ArraysKt___ArraysKt.I(arr);
    }

    @NotNull
    public static IntRange J(@NotNull Object[] arr) {
        return ArraysKt___ArraysKt.J(arr);
    }

    public static int M(@NotNull Object[] arr) {
        return ArraysKt___ArraysKt.M(arr);
    }

    /**
     * The index is passed on as given, with no bounds check in this layer, so what an out-of-range
     * index yields is decided by the implementation class.
     */
    @Nullable
    public static Object N(@NotNull Object[] arr, int index) {
        return ArraysKt___ArraysKt.N(arr, index);
    }

    /**
     * O, Q, R, S and T share one shape: an array of byte, int, long, Object or short plus a search
     * value of that element type, returning an int. They are separate overloads because Java
     * primitive arrays share no common element type.
     */
    public static int O(@NotNull byte[] arr, byte value) {
        return ArraysKt___ArraysKt.O(arr, value);
    }

    public static int Q(@NotNull int[] arr, int value) {
        return ArraysKt___ArraysKt.Q(arr, value);
    }

    public static int R(@NotNull long[] arr, long value) {
        return ArraysKt___ArraysKt.R(arr, value);
    }

    public static int S(@NotNull Object[] arr, Object obj) {
        return ArraysKt___ArraysKt.S(arr, obj);
    }

    public static int T(@NotNull short[] arr, short value) {
        return ArraysKt___ArraysKt.T(arr, value);
    }

    public static Appendable W(Object[] arr, Appendable appendable, CharSequence text1, CharSequence text2, CharSequence text3, int count, CharSequence text4, Function1 function1, int mask, Object marker) {
        return ArraysKt___ArraysKt.W(arr, appendable, text1, text2, text3, count, text4, function1, mask, marker);
    }

    public static String Y(Object[] arr, CharSequence text1, CharSequence text2, CharSequence text3, int count, CharSequence text4, Function1 function1, int mask, Object marker) {
        return ArraysKt___ArraysKt.Y(arr, text1, text2, text3, count, text4, function1, mask, marker);
    }

    public static int Z(@NotNull int[] arr) {
        return ArraysKt___ArraysKt.Z(arr);
    }

    public static Object a0(@NotNull Object[] arr) {
        return ArraysKt___ArraysKt.a0(arr);
    }

    /**
     * b0, d0, e0 and f0 repeat the byte, int, long and short shapes of O, Q, R and T, without an
     * Object variant.
     */
    public static int b0(@NotNull byte[] arr, byte value) {
        return ArraysKt___ArraysKt.b0(arr, value);
    }

    @NotNull
    public static List c(@NotNull Object[] arr) {
        return ArraysKt___ArraysJvmKt.c(arr);
    }

    /**
     * d and e take a source, a destination and three ints; f and g below take the same five
     * arguments plus an int mask and an Object marker, all forwarded unchanged.
     */
    @SinceKotlin(version = "1.3")
    @NotNull
    public static byte[] d(@NotNull byte[] src, @NotNull byte[] dest, int offset, int start, int end) {
        return ArraysKt___ArraysJvmKt.d(src, dest, offset, start, end);
    }

    public static int d0(@NotNull int[] arr, int value) {
        return ArraysKt___ArraysKt.d0(arr, value);
    }

    @SinceKotlin(version = "1.3")
    @NotNull
    public static Object[] e(@NotNull Object[] src, @NotNull Object[] dest, int offset, int start, int end) {
        return ArraysKt___ArraysJvmKt.e(src, dest, offset, start, end);
    }

    public static int e0(@NotNull long[] arr, long value) {
        return ArraysKt___ArraysKt.e0(arr, value);
    }

    public static byte[] f(byte[] src, byte[] dest, int offset, int start, int end, int mask, Object marker) {
        return ArraysKt___ArraysJvmKt.f(src, dest, offset, start, end, mask, marker);
    }

    public static int f0(@NotNull short[] arr, short value) {
        return ArraysKt___ArraysKt.f0(arr, value);
    }

    public static Object[] g(Object[] src, Object[] dest, int offset, int start, int end, int mask, Object marker) {
        return ArraysKt___ArraysJvmKt.g(src, dest, offset, start, end, mask, marker);
    }

    @PublishedApi
    @SinceKotlin(version = "1.3")
    @JvmName(name = "copyOfRange")
    @NotNull
    public static byte[] h(@NotNull byte[] arr, int fromIndex, int toIndex) {
        return ArraysKt___ArraysJvmKt.h(arr, fromIndex, toIndex);
    }

    /**
     * The boxed Integer result may be null, so unboxing it without a check throws
     * NullPointerException; i0 behaves the same way.
     */
    @SinceKotlin(version = "1.4")
    @Nullable
    public static Integer h0(@NotNull int[] arr) {
        return ArraysKt___ArraysKt.h0(arr);
    }

    @PublishedApi
    @SinceKotlin(version = "1.3")
    @JvmName(name = "copyOfRange")
    @NotNull
    public static Object[] i(@NotNull Object[] arr, int fromIndex, int toIndex) {
        return ArraysKt___ArraysJvmKt.i(arr, fromIndex, toIndex);
    }

    @SinceKotlin(version = "1.4")
    @Nullable
    public static Integer i0(@NotNull int[] arr) {
        return ArraysKt___ArraysKt.i0(arr);
    }

    /**
     * j, k and l return nothing and pass on the caller's own array reference, so any change they
     * make shows up in that array.
     */
    public static void j(@NotNull int[] arr, int value, int start, int end) {
        ArraysKt___ArraysJvmKt.j(arr, value, start, end);
    }

    @NotNull
    public static List j0(@NotNull Object[] arr) {
        return ArraysKt___ArraysKt.j0(arr);
    }

    public static void k(@NotNull Object[] arr, Object obj, int start, int end) {
        ArraysKt___ArraysJvmKt.k(arr, obj, start, end);
    }

    public static char k0(@NotNull char[] arr) {
        return ArraysKt___ArraysKt.k0(arr);
    }

    public static void l(Object[] arr, Object obj, int start, int end, int mask, Object marker) {
        ArraysKt___ArraysJvmKt.l(arr, obj, start, end, mask, marker);
    }

    @Nullable
    public static Object l0(@NotNull Object[] arr) {
        return ArraysKt___ArraysKt.l0(arr);
    }

    @NotNull
    public static int[] m(@NotNull int[] first, @NotNull int[] second) {
        return ArraysKt___ArraysJvmKt.m(first, second);
    }

    @NotNull
    public static Object[] n(@NotNull Object[] plus, Object obj) {
        return ArraysKt___ArraysJvmKt.n(plus, obj);
    }

    @NotNull
    public static List o0(@NotNull long[] arr) {
        return ArraysKt___ArraysKt.o0(arr);
    }

    @NotNull
    public static List p0(@NotNull Object[] arr) {
        return ArraysKt___ArraysKt.p0(arr);
    }

    @NotNull
    public static Integer[] q(@NotNull int[] arr) {
        return ArraysKt___ArraysJvmKt.q(arr);
    }

    @NotNull
    public static List q0(@NotNull byte[] arr) {
        return ArraysKt___ArraysKt.q0(arr);
    }

    @NotNull
    public static Long[] r(@NotNull long[] arr) {
        return ArraysKt___ArraysJvmKt.r(arr);
    }

    @NotNull
    public static List r0(@NotNull long[] arr) {
        return ArraysKt___ArraysKt.r0(arr);
    }

    @NotNull
    public static Sequence s(@NotNull Object[] arr) {
        return ArraysKt___ArraysKt.s(arr);
    }

    @NotNull
    public static List s0(@NotNull Object[] arr) {
        return ArraysKt___ArraysKt.s0(arr);
    }

    /**
     * t, v, w, x and y mirror the byte, int, long, Object and short overloads of O to T but return
     * boolean instead of int.
     */
    public static boolean t(@NotNull byte[] arr, byte value) {
        return ArraysKt___ArraysKt.t(arr, value);
    }

    public static boolean v(@NotNull int[] arr, int value) {
        return ArraysKt___ArraysKt.v(arr, value);
    }

    public static boolean w(@NotNull long[] arr, long value) {
        return ArraysKt___ArraysKt.w(arr, value);
    }

    public static boolean x(@NotNull Object[] arr, Object obj) {
        return ArraysKt___ArraysKt.x(arr, obj);
    }

    public static boolean y(@NotNull short[] arr, short value) {
        return ArraysKt___ArraysKt.y(arr, value);
    }
}
