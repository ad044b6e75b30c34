#!/usr/bin/env python3
"""Pins every resource under src/main/res to the id the committed cn/com/prirotia/sq/R.java gives it.

Writes src/main/res/values/public.xml and ids.xml (see BUILD.md): every R.id is declared and pinned, every
other resource that the project ships is pinned. A shipped resource absent from R.java stops the build.
Run by the build before aapt; run it by hand after adding resources and commit both files."""
import os, re, sys
import xml.etree.ElementTree as ET

base = sys.argv[1] if len(sys.argv) > 1 else '.'
res = os.path.join(base, 'src/main/res')
r_java = open(os.path.join(base, 'src/main/java/cn/com/prirotia/sq/R.java'), encoding='utf-8').read()

ids = {}
for cls, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', r_java, re.S):
    if cls == 'styleable':
        continue
    ids[cls] = dict(re.findall(r'public static final int (\w+) = (0x[0-9a-f]{8});', body))

VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'bool': 'bool',
              'integer': 'integer', 'string-array': 'array', 'integer-array': 'array', 'array': 'array',
              'attr': 'attr', 'plurals': 'plurals', 'drawable': 'drawable'}
shipped = set()
for folder in sorted(os.listdir(res)):
    rtype = folder.split('-')[0]
    path = os.path.join(res, folder)
    for f in sorted(os.listdir(path)):
        if rtype != 'values':
            shipped.add((rtype, f.split('.')[0]))
            continue
        if f in ('public.xml', 'ids.xml'):
            continue
        for el in ET.parse(os.path.join(path, f)).getroot():
            tag = el.tag
            if tag == 'declare-styleable':
                for a in el.findall('attr'):
                    if ':' not in a.get('name'):
                        shipped.add(('attr', a.get('name')))
                continue
            rtype2 = el.get('type') if tag == 'item' else VALUE_TAGS.get(tag)
            if rtype2 and rtype2 != 'id':
                shipped.add((rtype2, el.get('name').replace('.', '_')))

missing = sorted(s for s in shipped if s[1] not in ids.get(s[0], {}))
if missing:
    sys.exit('resources absent from R.java: ' + ', '.join('%s/%s' % m for m in missing))

def write(name, lines):
    text = '<?xml version="1.0" encoding="utf-8"?>\n<!-- written by .ci/pin-resources.py -->\n<resources>\n' \
        + ''.join(lines) + '</resources>\n'
    with open(os.path.join(res, 'values', name), 'w', encoding='utf-8') as out:
        out.write(text)

pins = sorted(shipped | {('id', n) for n in ids['id']}, key=lambda s: ids[s[0]][s[1]])
styles = {}
for folder in os.listdir(res):
    if folder.startswith('values'):
        for f in os.listdir(os.path.join(res, folder)):
            if f not in ('public.xml', 'ids.xml'):
                for el in ET.parse(os.path.join(res, folder, f)).getroot().findall('style'):
                    styles[el.get('name').replace('.', '_')] = el.get('name')
write('public.xml', ['    <public type="%s" name="%s" id="%s"/>\n' % (t, styles.get(n, n) if t == 'style' else n, ids[t][n])
                     for t, n in pins])
write('ids.xml', ['    <item type="id" name="%s"/>\n' % n for n in sorted(ids['id'])])
