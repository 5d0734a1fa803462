#!/usr/bin/env bash
# Unpacks every AAR in target/aars into target/aar/<name>/ and packs all their classes into
# target/aar-classes.jar, the one jar the app's build puts on its class path.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar classes && mkdir -p aar classes
for f in aars/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p "aar/$n" && (cd "aar/$n" && jar xf "../../$f")
  for j in "aar/$n/classes.jar" aar/"$n"/libs/*.jar; do
    [ -f "$j" ] && (cd classes && jar xf "../$j")
  done
done
rm -rf classes/META-INF/*.SF classes/META-INF/*.RSA classes/META-INF/*.DSA
jar cf aar-classes.jar -C classes .
echo "packed $(ls aars | wc -l) AARs into $(pwd)/aar-classes.jar"
