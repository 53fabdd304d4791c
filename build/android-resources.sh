#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar (main) and target/aar-test (tests): their
# classes go onto the class paths, their res/ and packages go to aapt, which makes R for the app
# and every AAR package and the resources apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
mkdir -p $target/classes $target/test-classes $target/generated-sources/r

unpack() { # $1 = folder of .aar files, $2 = class output; AARs already under target/aar are skipped
    find "$1" -name '*.aar' 2>/dev/null | while read -r aar; do
        if [ "$1" != $target/aar ] && [ -f "$target/aar/${aar#$1/}" ]; then continue; fi
        dir="${aar%.aar}"
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        fi
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
        done
    done
    rm -f "$2/META-INF/MANIFEST.MF"
}
unpack $target/aar $target/classes
unpack $target/aar-test $target/test-classes

args=()
packages=()
while read -r manifest; do
    dir="$(dirname "$manifest")"
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
done < <(find $target/aar -name AndroidManifest.xml | sort)

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${args[@]}" \
    -J $target/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F $target/resources.ap_

mkdir -p $target/test-classes/com/android/tools
cat > $target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.garnorio.club
PROPS
