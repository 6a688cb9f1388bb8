#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that dependency:copy put in
# $AAR, puts each one's classes.jar (and libs/*.jar) where the pom's system-scope entries read them,
# links the app's resources with the AARs' resources through Debian's aapt, writes R (final ids)
# for the app, com.owen, com.owen.player and each library package, R2 for com.owen.player, and the
# test_config.properties through which Robolectric loads the linked resources.
set -euo pipefail
BASE=$1; OUT=$2
AAR=$OUT/aar; GEN=$OUT/generated-sources/r; FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$AAR/jars" "$GEN" "$OUT/test-classes/com/android/tools"
pkgs=(com.owen.player com.owen); res=()
for f in "$AAR"/*.aar; do
  n=$(basename "$f" .aar); d=$AAR/x/$n
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && cp "$d/classes.jar" "$AAR/jars/$n.jar"
    # aapt (v1) reads no <id name=".."/> tags (aapt2's form): write them as <item type="id">
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    for l in "$d"/libs/*.jar; do [ -f "$l" ] && cp "$l" "$AAR/jars/$n-$(basename "$l")"; done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# vlayout 1.3.0 is built on the old support library: relocate its classes to androidx with jarjar
if [ -f "$AAR/x/vlayout/classes.jar" ]; then
  printf '%s\n' 'rule android.support.annotation.** androidx.annotation.@1' \
    'rule android.support.v4.util.** androidx.collection.@1' \
    'rule android.support.v4.view.ViewCompat* androidx.core.view.ViewCompat@1' \
    'rule android.support.v4.view.ViewPager* androidx.viewpager.widget.ViewPager@1' \
    'rule android.support.v4.view.PagerAdapter* androidx.viewpager.widget.PagerAdapter@1' \
    'rule android.support.v7.widget.** androidx.recyclerview.widget.@1' > "$AAR/vlayout.rules"
  java -cp "$(ls "$AAR"/tools/*.jar | paste -sd:)" org.pantsbuild.jarjar.Main process "$AAR/vlayout.rules" \
    "$AAR/x/vlayout/classes.jar" "$AAR/jars/vlayout.jar"
fi
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
mainres=(); [ -d "$BASE/src/main/res" ] && mainres=(-S "$BASE/src/main/res")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$GEN" -M "$BASE/src/main/AndroidManifest.xml" \
  "${mainres[@]}" "${res[@]}" "${assets[@]}" -I "$FRAMEWORK" -F "$OUT/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
sed -e 's/public final class R {/public final class R2 {/' "$GEN/com/owen/player/R.java" > "$GEN/com/owen/player/R2.java"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.owen.tv.movie
PROPS
