# Unpacks the AARs onto the class paths and links the app's resources with Debian's aapt2 into
# target/resources.ap_, keeping the resource ids of the committed R.java. Run by Maven from the
# project root in generate-sources; argument: the app's package.
set -eu
pkg=$1
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/r" "$T/res.flata"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/r"

# Classes of each AAR (main scope into target/classes, test-only ones into target/test-classes).
extra=""
flatas=""
for scope in main test; do
    out=$T/classes
    [ "$scope" = test ] && out=$T/test-classes
    for f in "$T"/aar-files/$scope/*.aar; do
        [ -e "$f" ] || continue
        n=$(basename "$f" .aar)
        [ "$scope" = test ] && [ -e "$T/aar-files/main/$n.aar" ] && continue
        d=$T/aar/$n
        mkdir -p "$d"
        (cd "$d" && jar xf "$f")
        [ -f "$d/classes.jar" ] && (cd "$out" && jar xf "$d/classes.jar")
        for j in "$d"/libs/*.jar; do
            [ -e "$j" ] && (cd "$out" && jar xf "$j")
        done
        if [ "$scope" = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
            aapt2 compile --dir "$d/res" -o "$T/aar/$n.flata"
            flatas="$flatas -R $T/aar/$n.flata"
            p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
            extra="$extra${extra:+:}$p"
        fi
    done
    rm -rf "$out/META-INF"
done

# The committed R.java fixes every id; resources that res/ doesn't define are ignored.
R=src/main/java/$(echo "$pkg" | tr . /)/R.java
awk -v p="$pkg" '/static final class/ {t=$5} t != "styleable" && /public static int [A-Za-z0-9_]+ = [0-9]+;/ {v=$NF; sub(";","",v); printf "%s:%s/%s = 0x%08x\n", p, t, $4, v}' "$R" > "$T/stable-ids.txt"

aapt2 compile --dir src/main/res -o "$T/res.flata"
assets=""
[ -d src/main/assets ] && assets="-A src/main/assets"
aapt2 link -o "$T/resources.ap_" -I "$FW" --manifest src/main/AndroidManifest.xml $assets \
    --auto-add-overlay $flatas -R "$T/res.flata" --stable-ids "$T/stable-ids.txt" \
    --java "$T/r" --extra-packages "$extra"
# The committed R.java is the app's R that is compiled.
rm -f "$T/r/$(echo "$pkg" | tr . /)/R.java"

mkdir -p "$T/test-classes/com/android/tools"
printf "android_resource_apk=%s\nandroid_merged_manifest=%s\n" "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"

# The wallpaper API stand-in's certificate, and a trust store that holds it for the tests.
K=$T/wallpaper-api
if [ ! -f "$K/truststore.p12" ]; then
    mkdir -p "$K"
    keytool -genkeypair -keystore "$K/server.p12" -storetype PKCS12 -storepass changeit -alias server \
        -keyalg RSA -keysize 2048 -validity 3650 -dname CN=www.traffic-wallpaper.example \
        -ext SAN=dns:www.traffic-wallpaper.example >/dev/null 2>&1
    keytool -exportcert -keystore "$K/server.p12" -storepass changeit -alias server -file "$K/server.crt" >/dev/null 2>&1
    keytool -importcert -noprompt -keystore "$K/truststore.p12" -storetype PKCS12 -storepass changeit \
        -alias server -file "$K/server.crt" >/dev/null 2>&1
fi
