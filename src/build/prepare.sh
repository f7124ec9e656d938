#!/usr/bin/env bash
# Build step run by the pom at generate-sources (Maven has no Android plugin here):
# AAR classes onto the class path, R.java and the resource apk through Debian's aapt,
# Robolectric's test_config.properties, and the protobuf classes through protoc.
set -euo pipefail
build=$1 extra=$2
root=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$build/classes" "$build/test-classes/com/android/tools" "$build/generated-sources/r" "$build/generated-sources/proto"

res_args=(-S "$root/src/main/res")
assets=() && [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
for file in "$build"/aars/*.aar; do
  aar=${file%.aar}
  if ! [ -d "$aar" ] || [ "$file" -nt "$aar" ]; then
    rm -rf "$aar"; unzip -qo "$file" -d "$aar" -x 'jni/*' 2>/dev/null
    # aapt (v1) reads neither <id name=…/>, nor an attribute listed twice in one styleable or
    # given a format where it is the framework's, nor a layout's @id/ before its @+id/.
    [ -d "$aar/res" ] && python3 - "$aar/res" <<'PY'
import pathlib, re, sys
for f in pathlib.Path(sys.argv[1]).glob('values*/*.xml'):
    t = f.read_text(encoding='utf-8')
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    def dedupe(m):
        seen = set()
        def one(a):
            if a.group(1) in seen: return ''
            seen.add(a.group(1)); return a.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*/>', one, m.group(0))
    t = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, t, flags=re.S)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
    f.write_text(t, encoding='utf-8')
for f in pathlib.Path(sys.argv[1]).glob('layout*/*.xml'):
    f.write_text(f.read_text(encoding='utf-8').replace('="@id/', '="@+id/'), encoding='utf-8')
PY
  fi
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$build/classes" 2>/dev/null
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$build/classes" -x 'META-INF/*' 2>/dev/null; done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res_args+=(-S "$aar/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && extra="$extra:$pkg"
done

# Old support-library names in AAR classes (arouter-api) become their androidx classes.
[ -d "$build/classes/com/alibaba" ] && java -cp "$build/tools/asm.jar:$build/tools/asm-commons.jar" \
  "$root/src/build/Jetify.java" "$build/classes/com/alibaba"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  "${assets[@]}" -I "$framework" \
  --extra-packages "$extra" -J "$build/generated-sources/r" -F "$build/resources.ap_"

cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$build/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.dorlarix.fennenex
PROPS

# protoc: each .proto whose java_package is in the build (files in sub-folders are import-only).
protos=()
for proto in "$root"/src/main/proto/*.proto; do
  pkg=$(sed -n 's/^option java_package = "\(.*\)";/\1/p' "$proto")
  [ -d "$build/stage-src/${pkg//.//}" ] && protos+=("$proto")
done
if [ ${#protos[@]} -gt 0 ]; then
  chmod +x "$build/tools/protoc.exe"
  "$build/tools/protoc.exe" -I "$root/src/main/proto" --java_out=lite:"$build/generated-sources/proto" "${protos[@]}"
fi
