package net.sqlcipher;

/**
 * Stand-in for SQLCipher's Cursor (the served SQLCipher AAR needs Android native libraries that a
 * JVM cannot load). It is a plain android.database.Cursor.
 */
public interface Cursor extends android.database.Cursor {
}
