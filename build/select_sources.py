#!/usr/bin/env python3
"""Link the source files that the build compiles into <out>: every file under src/main/java but those that
build/left-out.txt names (one path or glob a line, relative to the project root; '#' starts a comment).
Usage: select_sources.py <project dir> <out dir>"""
import fnmatch, os, sys
base, out = sys.argv[1], sys.argv[2]
pats = []
for line in open(os.path.join(base, 'build', 'left-out.txt'), encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if line:
        pats.append(line)
src = os.path.join(base, 'src', 'main', 'java')
want = set()
for root, _, fs in os.walk(src):
    for f in fs:
        rel = os.path.relpath(os.path.join(root, f), base)
        if not any(fnmatch.fnmatchcase(rel, p) for p in pats):
            want.add(os.path.relpath(os.path.join(root, f), src))
have = set()
for root, _, fs in os.walk(out):
    for f in fs:
        have.add(os.path.relpath(os.path.join(root, f), out))
for rel in have - want:
    os.remove(os.path.join(out, rel))
for rel in want - have:
    dst = os.path.join(out, rel)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    os.symlink(os.path.join(src, rel), dst)
print('sources in the build: %d of %d left out' % (len(want), sum(len(fs) for _, _, fs in os.walk(src)) - len(want)))
