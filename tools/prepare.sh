#!/bin/bash
# What Maven can't do by itself, run before every build (tools/build.sh does):
# installs aapt and the framework resources where missing, fetches the AARs named in
# tools/aars.xml, unpacks them, merges their classes into target/aar-classes.jar (the pom
# takes it as one system-scoped jar) and makes R and target/resources.ap_ with aapt.
set -e
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FRAMEWORK ]; then
    apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
if [ ! -f target/aar-classes.jar ]; then
    rm -rf target/aars target/aar target/aar-classes
    mvn -q -B -f tools/aars.xml dependency:copy-dependencies -Dmdep.prependGroupId=true -DincludeTypes=aar -DoutputDirectory="$PWD/target/aars"
    for aar in target/aars/*.aar; do
        dir=target/aar/$(basename "$aar" .aar)
        mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d target/aar-classes
        done
    done
    rm -rf target/aar-classes/META-INF
    jar cf target/aar-classes.jar -C target/aar-classes .
fi
RES=(-S src/main/res)
PACKAGES=()
for dir in target/aar/*; do
    if [ -n "$(find "$dir/res" -type f 2>/dev/null | head -1)" ]; then
        RES+=(-S "$dir/res")
        PACKAGES+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -I $FRAMEWORK \
    -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")"
