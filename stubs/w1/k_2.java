// Stand-in for Glide's internal image header reader (two bytes f, one byte p, skip o), under the name the app's code
// imports.
package w1;

import java.io.EOFException;

public interface k_2 {
    int f() throws EOFException;

    short p() throws EOFException;

    long o(long count);
}
