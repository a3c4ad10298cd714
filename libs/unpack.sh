#!/bin/sh
# Unpacks each AAR: its classes.jar into target/classes, its res/ rewritten in the syntax that aapt 1 reads.
set -e
mkdir -p target/classes && cd target
for a in aar/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; (cd $d && unzip -qo ../$(basename $a))
  [ -f $d/classes.jar ] && (cd classes && unzip -qo ../$d/classes.jar -x "META-INF/*" 2>/dev/null || true)
  if [ -d $d/res ]; then
    find $d/res -name '*.xml' -path '*values*' -exec sed -i -e 's#<id name=#<item type="id" name=#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#<attr name="android:lStar"/>##g' {} +
    find $d/res -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
done
