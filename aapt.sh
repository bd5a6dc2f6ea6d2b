#!/usr/bin/env bash
# Run by Maven (antrun) after dependency:build-classpath has listed the AARs in target/aars.txt and
# target/test-aars.txt: unpacks each AAR's classes into target/classes (test-only ones into
# target/test-classes) and runs aapt once to make R.java and target/resources.ap_ for Robolectric.
set -euo pipefail
t=target; mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/aapt
res=(); pkgs=()
unpack() { # $1 the AAR, $2 where its classes go
  d=$t/aar/$(basename "$1" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$1" -d "$d"
    if [ -d "$d/res" ]; then # aapt v1 rejects a few newer forms
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[^/]*/>#<item type="id" name="\1"/>#g' \
        -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  [ "$2" = $t/classes ] || return 0
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
}
IFS=: read -ra main < $t/aars.txt || true
for a in "${main[@]}"; do unpack "$a" $t/classes; done
IFS=: read -ra all < $t/test-aars.txt || true
for a in "${all[@]}"; do [[ " ${main[*]} " == *" $a "* ]] || unpack "$a" $t/test-classes; done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/aapt --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
