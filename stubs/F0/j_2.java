// Stand-in for the profile installer's internal diagnostics callback (a result code with its data c, the compressed
// profile notice i), under the name the app's code imports.
package F0;

import java.io.Serializable;

public interface j_2 {
    void c(int code, Serializable data);

    void i();
}
