#!/usr/bin/env python3
"""Rewrite AAR res/ (made for aapt2) so Debian's aapt v1 (Android 10 framework) accepts it.
Usage: sanitize_res.py <res dir> <framework attr names file> <framework API level>
- <id name="x"/>                      -> <item type="id" name="x"/>
- <attr format=.. name="android:x"/>  -> <attr name="android:x"/>   (aapt1: "already defined")
- <attr name="android:x"/> unknown to the framework (e.g. lStar) -> local attr android_x, so that the
  styleable field keeps the name the library's code reads (<Styleable>_android_x)
- <macro name="m">v</macro> dropped, @macro/m replaced by v everywhere (material >= 1.6)
- ="@id/x" -> ="@+id/x" outside values/ (aapt1 rejects forward id references)
- <dimen>30%</dimen> -> <item type="dimen" format="fraction">
- values-vNN / *-vNN dirs with NN > framework API dropped (their android: attrs are unknown to aapt)
"""
import os, re, sys, shutil
res, known_file, max_api = sys.argv[1], sys.argv[2], int(sys.argv[3])
known = set(open(known_file).read().split())
for d in list(os.listdir(res)):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) > max_api:
        shutil.rmtree(os.path.join(res, d))
macros = {}
files = []
for root, _, fs in os.walk(res):
    for f in fs:
        if f.endswith('.xml'):
            files.append(os.path.join(root, f))
macro_re = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
for p in files:
    s = open(p, encoding='utf-8').read()
    for n, v in macro_re.findall(s):
        macros[n] = v.strip()
local_attr = '<attr name="android_%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>'
for p in files:
    s = open(p, encoding='utf-8').read(); o = s
    s = macro_re.sub('', s)
    for _ in range(3):  # macros may refer to macros
        s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
    s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
    s = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', s)
    s = re.sub(r'<attr\s+name="android:([A-Za-z0-9_]+)"\s*/>', lambda m: m.group(0) if m.group(1) in known else local_attr % m.group(1), s)
    s = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%)\s*</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
    if '/values' not in p:  # aapt1 rejects forward @id/ references in layouts
        s = re.sub(r'="@id/', '="@+id/', s)
    if s != o:
        open(p, 'w', encoding='utf-8').write(s)
