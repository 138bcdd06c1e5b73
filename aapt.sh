#!/usr/bin/env bash
# Run by exec-maven-plugin after copy-dependencies filled target/aars: AAR classes onto the class path,
# then aapt makes R (the app's and each library's the code imports) and target/app.ap_.
set -euo pipefail
T=target; S=(); P="butterknife:com.hyphenate.easeui:com.hyphenate.helpdesk:com.huawei.updatesdk:com.yalantis.ucrop"
rm -rf $T/aar $T/generated-sources/r; mkdir -p $T/aar $T/classes $T/generated-sources/r
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -d "$d/res" ]; then S+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"; fi
done
rm -f $T/classes/module-info.class
# patch the copies for aapt v1 and the API 29 framework-res.apk
find $T/aar -path '*/res/*' -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -prune -exec rm -rf {} +
find $T/aar -path '*/res/values*' -name '*.xml' -exec perl -pi -e '
  s#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
  s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="$1"#g;
  s#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g;
  s#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g' {} +
find $T/aar -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
grep -rh '<macro name=' $T/aar --include='*.xml' > $T/macros.txt || true
{ grep -rlZE '<macro|@macro/' $T/aar --include='*.xml' || true; } | xargs -0 -r perl -0777 -pi -e '
  BEGIN { open my $h, "<", "target/macros.txt" or die; local $/; %m = <$h> =~ m#<macro name="([^"]+)">([^<]*)</macro>#g }
  s#\s*<macro name="[^"]+">[^<]*</macro>##g; 1 while s#\@macro/(\w+)#$m{$1} // die "macro $1\n"#ge'
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${S[@]}" \
  --extra-packages "${P}" -J $T/generated-sources/r -F $T/app.ap_
