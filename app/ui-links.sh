#!/bin/sh
# The folder Ui holds package ui. kotlinc finds Java classes by their folder, so it gets a tree of links to the
# Java files of Ui under their package's path (target/ui-java); javac compiles them from src/main/java.
set -e
rm -rf target/ui-java; mkdir -p target/ui-java/com/tsengvn/pcs
cd ../src/main/java/com/tsengvn/pcs/Ui
find . -name '*.java' | while read f; do
  mkdir -p "$OLDPWD/target/ui-java/com/tsengvn/pcs/ui/$(dirname "$f")"
  ln -s "$PWD/$f" "$OLDPWD/target/ui-java/com/tsengvn/pcs/ui/$f"
done
