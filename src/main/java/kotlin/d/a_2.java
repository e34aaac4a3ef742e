package kotlin.d;

/**
 * Declares no members of its own and only inherits from c.
 */
public final class a_2 extends c {
}
