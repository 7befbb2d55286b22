#!/usr/bin/env bash
# Unpacks the AARs onto the class paths and runs Debian's aapt: R for the app and every library, and the
# resources APK that Robolectric loads (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
base=$(pwd)
out=target/android
mkdir -p "$out/aar" target/classes target/test-classes target/generated-sources/r

read_list() { tr ':' '\n' < "$1" | sed '/^$/d'; }
main_aars=$(read_list "$out/aars-main.txt")
test_aars=$(read_list "$out/aars-test.txt")

res_args=() packages=()
unpack() { # aar, classes folder
    local aar=$1 dest=$2 version artifact group dir
    version=$(basename "$(dirname "$aar")")
    artifact=$(basename "$(dirname "$(dirname "$aar")")")
    group=$(dirname "$(dirname "$(dirname "$aar")")" | sed 's|.*/repository/||; s|/|.|g')
    dir="$out/aar/$group.$artifact-$version"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
    done
    if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
        [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
}
for aar in $main_aars; do unpack "$aar" target/classes; done
for aar in $test_aars; do
    grep -qxF "$aar" <<< "$main_aars" || unpack "$aar" target/test-classes
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$extra" -J target/generated-sources/r -F "$out/resources.ap_"

mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$out/resources.ap_
android_custom_package=com.sj.sjbrowser
PROPS
