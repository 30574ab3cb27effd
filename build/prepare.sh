#!/usr/bin/env bash
# Readies the sources for the compilers: src/main/java less the files named in build/excluded.txt
# (one path a line, under src/main/java), and each library stand-in under stubs/<lib>/ (but the
# backend's, stubs/server, a test source), all copied into target/src.
# Then unpacks the AARs, and makes R (for the app's package and every other R package that the code imports) and the resource
# APK from src/main/res, the res of each unpacked AAR (target/aar/*) and src/main/AndroidManifest.xml,
# with Debian's aapt; then tells Robolectric where they are (com/android/tools/test_config.properties).
set -euo pipefail
target=${1:-target}
top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

rm -rf "$target/src" && mkdir -p "$target/src"
sources() { find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##'; }
(cd "$top/src/main/java" && sources | { grep -vxFf <(grep -v '^#' "$top/build/excluded.txt") || true; } \
    | xargs -r -d '\n' cp --parents -t "$target/src" --)
for stub in "$top"/stubs/*/; do
    [ "$(basename "$stub")" = server ] && continue
    (cd "$stub" && sources | xargs -r -d '\n' cp --parents -t "$target/src" --)
done

# Each AAR: its classes into target/classes, its res and manifest under target/aar/<name>
mkdir -p "$target/classes"
unpacked=
for file in "$target"/aar-files/*.aar; do
    dir="$target/aar/$(basename "$file" .aar)"
    if [ ! -d "$dir" ] || [ "$file" -nt "$dir" ] || [ "$top/build/Jetify.java" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$file" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
        if [ -f "$dir/classes.jar" ]; then
            unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' || [ $? -eq 11 ]
            # Kotlin finds a library's top-level functions (core-ktx's extensions) through its module file
            unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true
            unpacked=1
        fi
        # aapt 1 takes a format on a framework attribute as a second definition of it
        [ -d "$dir/res/values" ] && sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$dir"/res/values/*.xml
    fi
done

# A library that predates androidx gets its support-library references pointed at androidx (Jetifier's work)
[ -n "$unpacked" ] && java "$top/build/Jetify.java" "$target/classes"

# R packages that the code imports, besides the app's own
packages=$(grep -v '^#' "$top/build/r-packages.txt" | tr '\n' ':')
res_dirs=(-S "$top/src/main/res")
for aar in "$target"/aar/*/; do
    [ -d "$aar/res" ] && res_dirs+=(-S "$aar/res")
    if [ -f "$aar/AndroidManifest.xml" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages+="$pkg:"
    fi
done

mkdir -p "$target/generated-sources/r" "$target/classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$top/src/main/AndroidManifest.xml" "${res_dirs[@]}" -A "$top/src/main/assets" \
    -I "$framework" --extra-packages "${packages%:}" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_custom_package=com.brivitro.families.ztofamilies
PROPS

# ButterKnife's R2, which its Gradle plugin makes beside a module's R for the ids in @BindView: the
# R of each package that the code's R2 imports, under the name R2
for pkg in com.lannelia.base com.brivitro.families.ztofamilies; do
    dir="$target/generated-sources/r/${pkg//.//}"
    sed 's/^public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done
