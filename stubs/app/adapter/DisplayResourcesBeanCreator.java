// Stand-in for Apache Commons Lang's internal type appender, under the name the app's code imports; reached only by
// library code that the app does not run.
package app.adapter;

import java.io.IOException;

public interface DisplayResourcesBeanCreator {
    void appendTo(StringBuilder buffer, Object arg) throws IOException;
}
