#!/usr/bin/env bash
# Trial compile for one part, in its own build folder (target-try/<name>), while the lists in build/sources stay as they are.
# usage: build/try.sh <name> <candidate-list>   (the list: paths relative to src/main/java, one per line)
# Compiles build/sources/*.txt plus the candidates; writes the errors, with paths relative to src/main/java, to
# target-try/<name>.log and prints how many there are per file. With STAGE=<folder>, that folder of stand-ins is
# compiled too, as if it were in stubs/. At most two trials run at once (they wait for a slot).
set -u
cd "$(dirname "$0")/.."
name=$1; list=$(realpath "$2")
log=target-try/$name.log; mkdir -p target-try
while :; do
  for slot in 0 1; do
    exec 9>/tmp/ftz-try-$slot.lock
    if flock -n 9; then
      MAVEN_OPTS=-Xmx6g mvn -q -B -o -Dstyle.color=never compile -Dbuild.dir="$PWD/target-try/$name" -Dextra.sources="$list" ${STAGE:+-Dstage.dir="$(realpath "$STAGE")"} > "$log.raw" 2>&1
      rc=$?
      flock -u 9
      sed -E -e 's#file://##' -e "s#$PWD/target-try/$name/generated-sources/app/##" -e 's#^\[ERROR\] ##' "$log.raw" \
        | grep -vE '^(To see the full|Re-run Maven|For more information|\[Help 1\]|-> \[Help|Failed to execute goal)' > "$log"
      echo "exit $rc; errors per file (full log: $log):"
      grep -oE '^[A-Za-z0-9_/$.-]+\.(kt|java)' "$log" | sort | uniq -c | sort -rn | head -${TOP:-60}
      exit $rc
    fi
  done
  sleep 5
done
