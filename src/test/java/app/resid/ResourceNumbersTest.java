/*
 * Checks that each resource-holder constant named in the built sources under target/src holds a
 * number the app's Resources resolve to a resource of the same name. holderUses scans the source
 * text for holder references in packages matching HOLDER_PACKAGE, which are app.resources or
 * app.resources2, each with an optional .dimens, or app.resid. The test then reads each referenced
 * int field by reflection and looks its number up. Mismatches go into a TreeSet, so each appears
 * once and in sorted order in the failure message.
 */
package app.resid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceNumbersTest {
  // The holder classes keep the numbers of the shrunk build: public.xml must pin each to its name.
  private static final String HOLDER_PACKAGE = "app\\.resources2?(?:\\.dimens)?|app\\.resid";

  @Test public void everyHolderNumberThatBuiltCodeUsesLoadsTheNamedResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    TreeSet<String> wrong = new TreeSet<>();
    int checked = 0;
    // Each use is a pair of fully qualified holder class and field name; the same pair can appear
    // many times across files.
    for (String[] use : holderUses(Paths.get("target/src"))) {
      Field field;
      try {
        field = Class.forName(use[0]).getField(use[1]);
      } catch (ClassNotFoundException | NoSuchFieldException notAConstant) {
        // A reference that is not a public field of a loadable class, such as a nested type or a
        // method, is skipped rather than failed.
        continue;
      }
      if (field.getType() != int.class) continue;
      // The fields are static, so no instance is passed.
      int number = field.getInt(null);
      checked++;
      String loaded;
      String type = "";
      try {
        loaded = res.getResourceEntryName(number);
        type = res.getResourceTypeName(number);
      } catch (Resources.NotFoundException e) {
        // A number with no resource is reported as loading "nothing".
        loaded = "nothing";
      }
      // a name may carry its type first (LayoutRes.layout_shimmer_small is layout/shimmer_small)
      if (!loaded.equals(use[1]) && !use[1].equals(type + "_" + loaded)) {
        wrong.add(use[0] + "." + use[1] + " (0x" + Integer.toHexString(number) + ") loads " + loaded);
      }
    }
    // Guards against passing on nothing: if the sources are missing or the patterns match nothing,
    // fewer than 101 constants are checked and the test fails here.
    assertTrue("no holder constant found in the built sources", checked > 100);
    // Comparing the joined list with "" makes the failure message list every wrong constant, one
    // per line.
    assertEquals("", String.join("\n", wrong));
  }

  /** Each holder constant that a built source names: {class, field}. */
  private static List<String[]> holderUses(Path sources) throws IOException {
    List<String[]> uses = new ArrayList<>();
    List<Path> files;
    try (Stream<Path> walk = Files.walk(sources)) {
      files = walk.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java"))
          .collect(java.util.stream.Collectors.toList());
    }
    Pattern packageLine = Pattern.compile("(?m)^package ([\\w.]+)");
    // Matches a whole import line naming a holder class and captures its fully qualified name.
    Pattern importLine = Pattern.compile("(?m)^import ((?:" + HOLDER_PACKAGE + ")\\.[A-Z]\\w*)\\s*$");
    // Catches fully qualified uses in code, capturing package, class and field.
    Pattern qualified = Pattern.compile("\\b(" + HOLDER_PACKAGE + ")\\.([A-Z]\\w*)\\.(\\w+)");
    for (Path file : files) {
      String text = new String(Files.readAllBytes(file), java.nio.charset.StandardCharsets.UTF_8);
      Matcher pkg = packageLine.matcher(text);
      String filePackage = pkg.find() ? pkg.group(1) : "";
      List<String> holders = new ArrayList<>();
      Matcher imports = importLine.matcher(text);
      while (imports.find()) holders.add(imports.group(1));
      // Code inside a holder package uses the sibling holders without importing them, so every
      // .java file in that package's source folder is added as a holder, with 5 characters cut for
      // ".java".
      if (filePackage.matches(HOLDER_PACKAGE)) {
        try (Stream<Path> list = Files.list(sources.resolve(filePackage.replace('.', '/')))) {
          list.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".java"))
              .forEach(n -> holders.add(filePackage + "." + n.substring(0, n.length() - 5)));
        }
      }
      for (String holder : holders) {
        String simple = holder.substring(holder.lastIndexOf('.') + 1);
        // The lookbehind rejects a match that comes after a word character or a dot, so
        // "XLayoutRes.foo" and "a.LayoutRes.foo" are not read as uses of LayoutRes; the fully
        // qualified form is left to the pattern below.
        Matcher m = Pattern.compile("(?<![\\w.])" + simple + "\\.(\\w+)").matcher(text);
        while (m.find()) uses.add(new String[] {holder, m.group(1)});
      }
      Matcher m = qualified.matcher(text);
      while (m.find()) uses.add(new String[] {m.group(1) + "." + m.group(2), m.group(3)});
    }
    return uses;
  }
}
