#!/usr/bin/env bash
# Build step (generate-sources): unzips the AARs that Maven copied into target/aars and
# target/test-aars, puts their classes on the class path, and links the app's resources with theirs
# through Debian's aapt into R.java and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar && mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
res=() pkgs=()
for kind in aars test-aars; do
  out=$T/classes; [ $kind = test-aars ] && out=$T/test-classes
  for f in $T/$kind/*.aar; do
    [ -e "$f" ] || continue
    # the test copy holds the main AARs too: unzip only the test-only ones there
    if [ $kind = test-aars ] && [ -e "$T/aars/$(basename "$f")" ]; then continue; fi
    d=$T/aar/$kind-$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d $out; fi
    done
    [ $kind = aars ] || continue
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    if [ -d "$d/res" ]; then
      # aapt v1 rejects <id name=".."/> and a format on android: attrs in library values.
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      res+=(-S "$d/res")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
