// Rewrites the given AARs in place from android.support.* to AndroidX with the served jetifier (run by unpack.sh).
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) throws Exception {
        // Built once from the default mapping config and reused for every path given on the
        // command line.
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (String path : args) {
            File in = new File(path), out = new File(path + ".jetified.aar");
            // Writes the rewritten archive beside the input, under the input name plus
            // ".jetified.aar", with one mapping per call.
            processor.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
            // Moving the output over the input makes the rewrite in place; REPLACE_EXISTING is
            // needed because the input file still exists.
            Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
