import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

/**
 * Rewrites a library built on the old support library to androidx with jetifier, in place:
 * java -cp <jetifier jars> tools/Jetify.java <library.aar>   (run by android-build.sh)
 */
public class Jetify {
    public static void main(String[] args) {
        File library = new File(args[0]);
        File rewritten = new File(args[0] + ".jetified");
        // config, reversed mode, rewriting the support library itself, fall back when a type is
        // missing, ambiguous packages, strip signatures, data binding version
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(Collections.singleton(new FileMapping(library, rewritten)), true, false);
        if (!rewritten.renameTo(library)) {
            throw new IllegalStateException("could not replace " + library);
        }
    }
}
