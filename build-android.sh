#!/usr/bin/env bash
# Maven's generate-sources step: puts the classes of the AARs that the dependency plugin copied on
# the class path, and compiles src/main/res with every AAR's res into target/resources.ap_ (the
# resource apk Robolectric loads) with Debian's aapt, making R classes for the library packages.
set -euo pipefail
cd "$(dirname "$0")"
target=target
unpacked=$target/aars/unpacked
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$unpacked" "$target/r-java" "$target/generated-sources/r"
mkdir -p "$unpacked" "$target/r-java" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # aar, classes folder
  local dir=$unpacked/$(basename "$1" .aar)
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f $jar ]] && unzip -qo "$jar" -d "$2"
  done
  rm -rf "$2/META-INF/MANIFEST.MF" "$2/module-info.class" "$2/META-INF/versions"
}

res_args=() packages=()
for aar in "$target"/aars/main/*.aar; do
  unpack "$aar" "$target/classes"
  dir=$unpacked/$(basename "$aar" .aar)
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [[ -d $dir/res ]]; then
    # aapt v1 reads neither <id name=".."/> nor a format on an android: attr
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    res_args+=(-S "$dir/res")
  fi
done
for aar in "$target"/aars/test/*.aar; do
  [[ -f $target/aars/main/$(basename "$aar") ]] || unpack "$aar" "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" \
  -J "$target/r-java" --extra-packages "$extra" -F "$target/resources.ap_"

# R classes committed under src/main/java keep their own ids
(cd "$target/r-java" && find . -name R.java) | while read -r r; do
  [[ -f src/main/java/$r ]] && continue
  mkdir -p "$target/generated-sources/r/$(dirname "$r")"
  cp "$target/r-java/$r" "$target/generated-sources/r/$r"
done
