#!/bin/sh
# Unpacks each AAR: its classes.jar into target/classes, its res/ rewritten in the syntax that aapt 1 reads.
set -e
mkdir -p target/classes && cd target
# These AARs still use android.support.* classes at run time: the served jetifier rewrites them to AndroidX first.
java -cp "$(echo jetifier/*.jar | tr ' ' ':')" ../jetify/Jetify.java aar/com.jjoe64.graphview.aar aar/com.wdullaer.materialdatetimepicker.aar \
  aar/com.github.arimorty.floatingsearchview.aar aar/com.bartoszlipinski.viewpropertyobjectanimator.aar aar/com.daimajia.swipelayout.library.aar
for a in aar/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; (cd $d && unzip -qo ../$(basename $a))
  [ -f $d/classes.jar ] && (cd classes && unzip -qo ../$d/classes.jar -x "META-INF/MANIFEST.MF" 2>/dev/null || true)
  if [ -d $d/res ]; then
    find $d/res -name '*.xml' -path '*values*' -exec sed -i -e 's#<id name=#<item type="id" name=#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#<attr name="android:lStar"/>##g' {} +
    find $d/res -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
done
